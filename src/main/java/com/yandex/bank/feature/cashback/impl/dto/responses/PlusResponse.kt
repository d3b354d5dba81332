package com.yandex.bank.feature.cashback.impl.dto.responses

import json.JsonClass
import json.JsonName

/**
 * Both fields are non-null, and amount is held as a string rather than a number.
 */
@JsonClass(generateAdapter = true)
data class PlusResponse(
    @JsonName(name = "amount")
    val amount: String,
    @JsonName(name = "currency")
    val currency: String
)
