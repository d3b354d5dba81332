package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both ids are nullable, so either key may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CarouselReferenceDto(
    @JsonName(name = "card_id")
    val cardId: String?,
    @JsonName(name = "promo_id")
    val promoId: String?
)
