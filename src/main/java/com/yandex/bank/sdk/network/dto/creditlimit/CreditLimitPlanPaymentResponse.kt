/*
 * Describes one planned payment as a raw date-time string, an amount and a status, with a
 * Moshi-generated JSON adapter.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class CreditLimitPlanPaymentResponse(
    @Json(name = "date_time") val dateTime: String,
    @Json(name = "amount") val amount: MoneyCommonResponse,
    @Json(name = "status") val status: CreditLimitPlanPaymentStatus
)
