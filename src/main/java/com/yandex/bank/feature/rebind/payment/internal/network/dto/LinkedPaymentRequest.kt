/*
 * Request body naming the payment method to link, sent under the required JSON key
 * payment_method_id.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class LinkedPaymentRequest(
    @Json(name = "payment_method_id")
    val paymentMethodId: String,
)
