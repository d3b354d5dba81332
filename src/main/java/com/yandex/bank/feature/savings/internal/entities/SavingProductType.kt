/*
 * Internal enum naming two savings product kinds: saver and deposit.
 */
package com.yandex.bank.feature.savings.internal.entities

internal enum class SavingProductType {
    SAVER,
    DEPOSIT
}
