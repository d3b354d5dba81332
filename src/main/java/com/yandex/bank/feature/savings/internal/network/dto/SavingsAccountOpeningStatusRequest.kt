/*
 * Wraps one non-null request_id, written to JSON as request_id, for the opening status request.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpeningStatusRequest(
    @Json(name = "request_id") val requestId: String
)
