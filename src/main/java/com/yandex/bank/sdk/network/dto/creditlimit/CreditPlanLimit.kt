/*
 * Holds a credit plan's remaining and base amounts as Money, either of which may be absent or null
 * in the JSON.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class CreditPlanLimit(
    @Json(name = "remaining") val remaining: Money?,
    @Json(name = "base") val base: Money?
)
