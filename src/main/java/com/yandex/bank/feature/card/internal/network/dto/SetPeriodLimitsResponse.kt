/*
 * Reply to a period-limit change: a non-null status taken from set_period_limit_status and an
 * error text from error_text that may be null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SetPeriodLimitsResponse(
    @Json(name = "set_period_limit_status")
    val status: Status,
    @Json(name = "error_text")
    val errorText: String?
) {
    enum class Status {

        SUCCESS,

        PROCESSING,

        FAILED
    }
}
