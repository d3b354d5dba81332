package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.qr.payments.internal.network.dto.QrPaymentResult

/**
 * payment_result is required and must not be null. It is parsed by the QrPaymentResult adapter.
 */
@JsonClass(generateAdapter = true)
internal data class GetResultResponse(
    @JsonName(name = "payment_result")
    val paymentResult: QrPaymentResult
)
