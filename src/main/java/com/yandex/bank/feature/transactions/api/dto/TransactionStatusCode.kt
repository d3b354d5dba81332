/*
 * Codes that TransactionStatus.code may hold, matched by Moshi to constant names.
 */
package com.yandex.bank.feature.transactions.api.dto

enum class TransactionStatusCode {
    CLEAR,
    HOLD,
    FAIL,
    CANCEL,
}
