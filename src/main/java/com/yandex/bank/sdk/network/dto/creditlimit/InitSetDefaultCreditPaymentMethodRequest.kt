/*
 * Request body that names a payment method type and an optional method id; the id defaults to null
 * so callers may leave it out.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitSetDefaultCreditPaymentMethodRequest(
    @Json(name = "payment_method_type") val paymentMethodType: CreditPaymentMethodTypeResponse,
    @Json(name = "payment_method_id") val paymentMethodId: String? = null
)
