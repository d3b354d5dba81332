package com.yandex.bank.sdk.network.dto.creditlimit

import json.JsonClass
import json.JsonName

/**
 * Only status is required. An absent payment_id and an explicit null both leave paymentId null.
 */
@JsonClass(generateAdapter = true)
data class InitSetDefaultCreditPaymentMethodResponse(
    @JsonName(name = "status")
    val status: CreditPaymentMethodSetStatus,
    @JsonName(name = "payment_id")
    val paymentId: String? = null
)
