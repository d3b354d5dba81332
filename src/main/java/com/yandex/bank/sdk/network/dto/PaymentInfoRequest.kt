/*
 * Request body carrying only the payment identifier, sent as payment_id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentInfoRequest(
    @Json(name = "payment_id") val paymentId: String
)
