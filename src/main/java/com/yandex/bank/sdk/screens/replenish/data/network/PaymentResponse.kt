/*
 * Holds a purchase token and a payment id, both non-null strings read from purchase_token and
 * payment_id.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    @Json(name = "purchase_token")
    val purchaseToken: String,
    @Json(name = "payment_id")
    val paymentId: String
)
