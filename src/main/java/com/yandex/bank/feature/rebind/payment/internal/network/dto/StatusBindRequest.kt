package com.yandex.bank.feature.rebind.payment.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Request body; payment_id is required and never null.
 */
@JsonClass(generateAdapter = true)
internal data class StatusBindRequest(
    @JsonName(name = "payment_id")
    val paymentId: String,
)
