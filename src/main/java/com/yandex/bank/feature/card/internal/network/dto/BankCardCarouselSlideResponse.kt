package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both ids are nullable, so an absent key and a JSON null both give null. JSON "promo_id" maps to
 * promoGroupId.
 */
@JsonClass(generateAdapter = true)
internal data class BankCardCarouselSlideResponse(
    @JsonName(name = "card_id")
    val cardId: String?,
    @JsonName(name = "promo_id")
    val promoGroupId: String?
)
