package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Serialized under the key card_id; the name cardId never appears in JSON.
 */
@JsonClass(generateAdapter = true)
internal data class GetPeriodLimitsRequest(
    @JsonName("card_id")
    val cardId: String
)
