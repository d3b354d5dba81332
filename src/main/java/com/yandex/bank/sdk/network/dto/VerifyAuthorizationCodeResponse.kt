package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both payloads are nullable and nothing here ties them to the status, so callers must null-check
 * the one matching verificationResult.
 */
@JsonClass(generateAdapter = true)
data class VerifyAuthorizationCodeResponse(
    @JsonName(name = "verification_result")
    val verificationResult: Status,
    @JsonName(name = "ok_data")
    val okData: OkData?,
    @JsonName(name = "fail_data")
    val failData: FailData?
) {

    enum class Status {
        OK,
        FAIL
    }

    @JsonClass(generateAdapter = true)
    data class OkData(
        @JsonName(name = "verification_token")
        val verificationCode: String
    )

    @JsonClass(generateAdapter = true)
    data class FailData(
        @JsonName(name = "attempts_left")
        val attemptsLeft: Int,
        @JsonName(name = "result_code")
        val resultCode: String
    ) {
        companion object
    }
}
