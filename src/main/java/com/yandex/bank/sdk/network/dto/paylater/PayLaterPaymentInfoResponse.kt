/*
 * Response body wrapping the required payment_info object of a pay-later payment.
 */
package com.yandex.bank.sdk.network.dto.paylater

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayLaterPaymentInfoResponse(
    @Json(name = "payment_info")
    val paymentInfo: PayLaterPaymentInfo
)
