/*
 * Holds the same remaining and base pair as CreditPlanLimit, but with MoneyCommonResponse values
 * that are required rather than nullable.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class CreditPlanLimitResponse(
    @Json(name = "remaining") val remaining: MoneyCommonResponse,
    @Json(name = "base") val base: MoneyCommonResponse
)
