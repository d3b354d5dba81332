package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Response with a single required string, read from the card_detail key.
 */
@JsonClass(generateAdapter = true)
internal data class PrepareSamsungPayDataResponse(
    @JsonName("card_detail")
    val cardInfoPayload: String
)
