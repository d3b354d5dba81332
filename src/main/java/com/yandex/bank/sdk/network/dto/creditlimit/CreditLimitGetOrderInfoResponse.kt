/*
 * Carries an order-info reply with a required plan object and a required bank app link string,
 * read from snake_case JSON keys.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitGetOrderInfoResponse(
    @Json(name = "plan")
    val plan: CreditLimitPlanResponse,
    @Json(name = "bank_app_link")
    val bankAppLink: String
)
