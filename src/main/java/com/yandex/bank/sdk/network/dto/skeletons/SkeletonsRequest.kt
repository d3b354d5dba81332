/*
 * Wraps a required list of LocalSkeletonDto entries under the JSON key local_skeletons.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SkeletonsRequest(
    @Json(name = "local_skeletons")
    val localSkeletonDtos: List<LocalSkeletonDto>
)
