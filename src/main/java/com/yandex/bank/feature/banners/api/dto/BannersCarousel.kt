/*
 * Holds a carousel's banner list and layout id, under the JSON keys "items" and "layout_id".
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersCarousel(
    @Json(name = "items") val items: List<Banner>,
    @Json(name = "layout_id") val layoutId: String
)
