/*
 * Holds one skeleton as an id, its DivKit layout data and a hash, each required and mapped from
 * snake_case JSON keys.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class SkeletonItem (
    @Json(name = "skeleton_id")
    val skeletonId: String,
    @Json(name = "divkit_data")
    val divkitData: DivDataDto,
    @Json(name = "hash")
    val hash: String
)
