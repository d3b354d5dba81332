package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both fields are required. JSON "cvv2" maps to the property cvv.
 */
@JsonClass(generateAdapter = true)
internal data class BankCardDetailsResponse(
    @JsonName(name = "number")
    val number: String,
    @JsonName(name = "cvv2")
    val cvv: String
)
