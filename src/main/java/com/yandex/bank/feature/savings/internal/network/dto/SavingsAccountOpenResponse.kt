/*
 * Carries the required, non-null request_id from the savings account opening response.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpenResponse(
    @Json(name = "request_id") val requestId: String
)
