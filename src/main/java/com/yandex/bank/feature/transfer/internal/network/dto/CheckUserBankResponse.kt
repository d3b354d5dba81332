/*
 * Holds the decoded result of a user bank check, in which only status is guaranteed to be present.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CheckUserBankResponse(
    @Json(name = "bank_check_result")
    val bankCheckResult: BankCheckResult?,
    @Json(name = "status")
    val status: Status,
    @Json(name = "error")
    val error: String?
) {
    enum class Status {
        PENDING,

        SUCCESS,

        FAIL
    }
}
