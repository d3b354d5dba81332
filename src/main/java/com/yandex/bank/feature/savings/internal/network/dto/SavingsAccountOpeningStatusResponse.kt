/*
 * Maps a request status reply to Kotlin: a required request id and status, plus a nullable title,
 * description, support URL and agreement id, each read from a snake_case JSON key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpeningStatusResponse(
    @Json(name = "request_id")
    val requestId: String,
    @Json(name = "request_status")
    val requestStatus: Status,
    @Json(name = "request_status_title")
    val statusTitle: String?,
    @Json(name = "request_status_description")
    val statusDescription: String?,
    @Json(name = "support_url")
    val supportUrl: String?,
    @Json(name = "agreement_id")
    val agreementId: String?,
) {
    enum class Status {
        FAILED, SUCCESS, IN_PROGRESS
    }
}
