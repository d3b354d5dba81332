/*
 * Models a JSON object whose card_id and promo_id strings may each be missing or null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CarouselReferenceDto(
    @Json(name = "card_id")
    val cardId: String?,
    @Json(name = "promo_id")
    val promoId: String?
)
