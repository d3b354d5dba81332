/*
 * Carousel slide payload in which card_id and promo_id are both nullable, so a slide may carry
 * either, both or neither.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BankCardCarouselSlideResponse(
    @Json(name = "card_id")
    val cardId: String?,
    @Json(name = "promo_id")
    val promoGroupId: String?
)
