package com.yandex.bank.sdk.network.dto.skeletons

import json.JsonClass
import json.JsonName

/**
 * Sent inside a SkeletonsRequest under local_skeletons; pairs a skeleton id with its hash.
 */
@JsonClass(generateAdapter = true)
internal data class LocalSkeletonDto(
    @JsonName(name = "skeleton_id")
    val skeletonId: String,
    @JsonName(name = "hash")
    val hash: String
)
