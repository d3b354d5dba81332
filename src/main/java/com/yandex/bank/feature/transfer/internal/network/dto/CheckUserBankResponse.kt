package com.yandex.bank.feature.transfer.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * Status is the only required field; a missing or null status fails parsing.
 */
@d_2(generateAdapter = true)
data class CheckUserBankResponse(
    @c_2(name = "bank_check_result")
    val bankCheckResult: BankCheckResult?,
    @c_2(name = "status")
    val status: Status,
    @c_2(name = "error")
    val error: String?
) {
    enum class Status {
        PENDING,

        SUCCESS,

        FAIL
    }
}
