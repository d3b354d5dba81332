/*
 * Three-value status enum for the amount presentation package.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.amount.presentation

internal enum class AmountStatus {
    LOADING,
    FAILURE,
    DEFAULT
}
