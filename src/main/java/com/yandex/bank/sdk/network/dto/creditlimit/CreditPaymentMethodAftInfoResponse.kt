/*
 * Payment method details returned by the server; trustId is optional and defaults to null.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditPaymentMethodAftInfoResponse(
    @Json(name = "system") val system: String,
    @Json(name = "number") val number: String,
    @Json(name = "trust_id") val trustId: String? = null,
)
