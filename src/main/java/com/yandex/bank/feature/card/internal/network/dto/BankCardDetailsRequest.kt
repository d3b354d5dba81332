package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * card_id is required. Decoding fails if it is missing or null.
 */
@JsonClass(generateAdapter = true)
internal data class BankCardDetailsRequest(
    @JsonName(name = "card_id")
    val cardId: String
)
