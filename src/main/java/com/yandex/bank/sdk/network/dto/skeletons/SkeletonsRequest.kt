package com.yandex.bank.sdk.network.dto.skeletons

import json.JsonClass
import json.JsonName

/**
 * Serialized under local_skeletons; the Kotlin property name differs from the JSON key.
 */
@JsonClass(generateAdapter = true)
internal data class SkeletonsRequest(
    @JsonName(name = "local_skeletons")
    val localSkeletonDtos: List<LocalSkeletonDto>
)
