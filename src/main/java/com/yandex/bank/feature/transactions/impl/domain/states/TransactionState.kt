/*
 * Lists five states a transaction can take, from normal to cancel.
 */
package com.yandex.bank.feature.transactions.impl.domain.states

internal enum class TransactionState {
    NORMAL,
    SUCCESS,
    ERROR,
    PROCESSING,
    CANCEL,
}
