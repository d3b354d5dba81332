/*
 * Wraps a single required QrPaymentResult, which Moshi reads from and writes to the JSON key
 * payment_result.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.qr.payments.internal.network.dto.QrPaymentResult

@JsonClass(generateAdapter = true)
internal data class GetResultResponse(
    @Json(name = "payment_result")
    val paymentResult: QrPaymentResult
)
