/*
 * Models the JSON reply to sending an authorization code, with each property bound to the key in
 * its @Json annotation. retry_interval may be left out and then becomes 0, while fail_data and
 * phone accept null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.sdk.screens.registration.domain.OtpResponseDataEntity

@JsonClass(generateAdapter = true)
internal data class SendAuthorizationCodeResponse(
    @Json(name = "status") val status: Status,
    @Json(name = "retry_interval") val retryInterval: Int = 0,
    @Json(name = "fail_data") val failData: FailData?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "code_format") val codeFormat: OtpResponseDataEntity.CodeFormat,
) {
    enum class Status {
        OK, FAIL
    }

    /**
     * FailData has its own generated adapter, which the response adapter uses for fail_data.
     */
    @JsonClass(generateAdapter = true)
    data class FailData(
        @Json(name = "result_code") val resultCode: String,
        @Json(name = "support_url") val supportUrl: String
    ) {
        companion object
    }
}
