package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * cardId is non-null, so this request cannot be built without one.
 */
@JsonClass(generateAdapter = true)
data class CreateApplicationRequest(
    @JsonName(name = "card_id")
    val cardId: String
)
