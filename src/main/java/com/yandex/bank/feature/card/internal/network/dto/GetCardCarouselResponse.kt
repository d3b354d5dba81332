/*
 * Holds a card carousel reply as two required, non-null lists read from the JSON keys cards and
 * promos.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetCardCarouselResponse(
    @Json(name = "cards")
    val cards: List<CarouselCardDetails>,
    @Json(name = "promos")
    val promos: List<BankCardPromoResponse>
)
