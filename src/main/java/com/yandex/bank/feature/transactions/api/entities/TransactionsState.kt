/*
 * Names the three states a transactions load can be in.
 */
package com.yandex.bank.feature.transactions.api.entities

internal enum class TransactionsState {
    IDLE,
    ERROR,
    LOADING,
}
