package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both lists are required and non-null; an empty array is accepted.
 */
@JsonClass(generateAdapter = true)
internal data class GetCardCarouselResponse(
    @JsonName("cards")
    val cards: List<CarouselCardDetails>,
    @JsonName("promos")
    val promos: List<BankCardPromoResponse>
)
