/*
 * Server reply to a closing request, carrying only a required request_id string.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountClosingResponse(
    @Json(name = "request_id")
    val requestId: String,
)
