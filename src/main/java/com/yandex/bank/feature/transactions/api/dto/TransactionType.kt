/*
 * Kinds of transaction, the values Transaction.type can take from JSON.
 */
package com.yandex.bank.feature.transactions.api.dto

enum class TransactionType {
    PURCHASE,
    TRANSFER_OUT,
    REFUND,
    TOPUP,
    TRANSFER_IN,
    CASH_WITHDRAWAL,
    UNKNOWN;
}
