package com.yandex.bank.feature.rebind.payment.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Request body; payment_method_id is required and never null.
 */
@JsonClass(generateAdapter = true)
internal data class LinkedPaymentRequest(
    @JsonName(name = "payment_method_id")
    val paymentMethodId: String,
)
