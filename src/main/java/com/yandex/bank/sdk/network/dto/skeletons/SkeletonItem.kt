package com.yandex.bank.sdk.network.dto.skeletons

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Like LocalSkeletonDto, keyed by skeleton_id with a hash, but also carries the divkit_data
 * payload.
 */
@JsonClass(generateAdapter = true)
internal data class SkeletonItem (
    @JsonName(name = "skeleton_id")
    val skeletonId: String,
    @JsonName(name = "divkit_data")
    val divkitData: DivDataDto,
    @JsonName(name = "hash")
    val hash: String
)
