/*
 * Holds the status and payment_id JSON object; status is required, while paymentId defaults to
 * null when absent.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class InitSetDefaultCreditPaymentMethodResponse(
    @Json(name = "status")
    val status: CreditPaymentMethodSetStatus,
    @Json(name = "payment_id")
    val paymentId: String? = null
)
