package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * All three lists are required, so a response missing carousel fails to parse.
 */
@JsonClass(generateAdapter = true)
internal data class GetCardCarouselResponseV2(
    @JsonName("cards")
    val cards: List<CarouselCardDetailsV2>,
    @JsonName("promos")
    val promos: List<CarouselCardPromoV2>,
    @JsonName("carousel")
    val carousel: List<CarouselReferenceDto>
)
