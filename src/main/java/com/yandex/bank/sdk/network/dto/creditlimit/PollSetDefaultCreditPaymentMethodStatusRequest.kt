package com.yandex.bank.sdk.network.dto.creditlimit

import json.JsonClass
import json.JsonName

/**
 * Neither field has a default, so both must be present in the payload.
 */
@JsonClass(generateAdapter = true)
data class PollSetDefaultCreditPaymentMethodStatusRequest(
    @JsonName(name = "payment_method_type")
    val paymentMethodType: CreditPaymentMethodTypeResponse,
    @JsonName(name = "payment_id")
    val paymentId: String
)
