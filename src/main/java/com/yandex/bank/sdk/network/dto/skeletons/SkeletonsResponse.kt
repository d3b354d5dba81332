/*
 * Holds a required list of SkeletonItem entries and a required list of id strings under
 * skeletons_to_delete.
 */
package com.yandex.bank.sdk.network.dto.skeletons

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SkeletonsResponse(
    @Json(name = "skeletons")
    val skeletons: List<SkeletonItem>,
    @Json(name = "skeletons_to_delete")
    val skeletonsToDelete: List<String>
)
