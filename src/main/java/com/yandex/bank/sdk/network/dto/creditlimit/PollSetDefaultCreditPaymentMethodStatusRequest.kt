/*
 * Holds the payment_method_type and payment_id JSON object; both properties are required, non-null
 * and have no defaults.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PollSetDefaultCreditPaymentMethodStatusRequest(
    @Json(name = "payment_method_type")
    val paymentMethodType: CreditPaymentMethodTypeResponse,
    @Json(name = "payment_id")
    val paymentId: String
)
