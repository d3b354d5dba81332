/*
 * Response body with a required status and two optional payloads, success_data and fail_data,
 * either of which may be null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPaymentInfoResponseV2(
    @Json(name = "success_data")
    val successData: SbpPaymentInfoDto?,
    @Json(name = "fail_data")
    val failData: FailPaymentInfoDto?,
    @Json(name = "status")
    val status: Status
) {
    /**
     * Moshi matches these constants by their exact names in the JSON string, so any other value
     * fails parsing.
     */
    enum class Status {
        SUCCESS, PROCESSING, FAILED
    }
}
