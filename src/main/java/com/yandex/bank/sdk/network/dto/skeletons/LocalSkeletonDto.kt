/*
 * Pairs a skeleton id with a hash under the keys skeleton_id and hash, both required.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class LocalSkeletonDto(
    @Json(name = "skeleton_id")
    val skeletonId: String,
    @Json(name = "hash")
    val hash: String
)
