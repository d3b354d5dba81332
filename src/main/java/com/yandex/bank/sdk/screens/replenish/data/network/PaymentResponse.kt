package com.yandex.bank.sdk.screens.replenish.data.network

import json.JsonClass
import json.JsonName

/**
 * Both fields are non-null with no default, so a response missing either key fails to parse.
 */
@JsonClass(generateAdapter = true)
data class PaymentResponse(
    @JsonName(name = "purchase_token")
    val purchaseToken: String,
    @JsonName(name = "payment_id")
    val paymentId: String
)
