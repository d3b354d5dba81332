package com.yandex.bank.sdk.network.dto.skeletons

import json.JsonClass
import json.JsonName

/**
 * Both lists are non-null; skeletons_to_delete carries plain strings, not SkeletonItem objects.
 */
@JsonClass(generateAdapter = true)
internal data class SkeletonsResponse(
    @JsonName(name = "skeletons")
    val skeletons: List<SkeletonItem>,
    @JsonName(name = "skeletons_to_delete")
    val skeletonsToDelete: List<String>
)
