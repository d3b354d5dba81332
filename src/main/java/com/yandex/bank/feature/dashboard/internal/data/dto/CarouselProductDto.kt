/*
 * Holds one carousel product: its type string, a Card and a list of header buttons, each read from
 * a snake_case JSON key.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CarouselProductDto(
    @Json(name = "product_type")
    val productType: String,
    @Json(name = "card")
    val card: Card,
    @Json(name = "header_top_buttons")
    val headerTopButtons: List<HeaderTopButtonsDto>
)
