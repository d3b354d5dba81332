/*
 * Models the reply to an authorization-code check, and Moshi maps its snake_case JSON keys onto
 * these properties. okData and failData are both nullable, so nothing in this shape ties either
 * payload to the status value.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class VerifyAuthorizationCodeResponse(
    @Json(name = "verification_result")
    val verificationResult: Status,
    @Json(name = "ok_data")
    val okData: OkData?,
    @Json(name = "fail_data")
    val failData: FailData?
) {

    enum class Status {
        OK,
        FAIL
    }

    @JsonClass(generateAdapter = true)
    data class OkData(
        @Json(name = "verification_token")
        val verificationCode: String
    )

    @JsonClass(generateAdapter = true)
    data class FailData(
        @Json(name = "attempts_left")
        val attemptsLeft: Int,
        @Json(name = "result_code")
        val resultCode: String
    ) {
        /**
         * This empty companion lets extension functions be declared on FailData.Companion.
         */
        companion object
    }
}
