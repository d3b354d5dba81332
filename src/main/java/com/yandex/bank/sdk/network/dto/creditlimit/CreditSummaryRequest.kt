/*
 * Request body that carries a single required consumer_id string.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditSummaryRequest(
    @Json(name = "consumer_id") val consumerId: String
)
