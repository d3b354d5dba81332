package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * Serialized as a single required payment_id string field.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfoRequest(
    @JsonName(name = "payment_id") val paymentId: String
)
