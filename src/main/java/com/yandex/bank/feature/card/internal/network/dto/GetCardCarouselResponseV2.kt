/*
 * Holds the second carousel reply shape: required, non-nullable lists of cards, promos and
 * carousel references, read from matching JSON keys.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetCardCarouselResponseV2(
    @Json(name = "cards")
    val cards: List<CarouselCardDetailsV2>,
    @Json(name = "promos")
    val promos: List<CarouselCardPromoV2>,
    @Json(name = "carousel")
    val carousel: List<CarouselReferenceDto>
)
