/*
 * Pairs a payment interval type with an integer value, read from the type and value JSON keys.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitPlanPaymentIntervalResponse(
    @Json(name = "type")
    val type: CreditLimitPlanPaymentIntervalType,
    @Json(name = "value")
    val value: Int
)
