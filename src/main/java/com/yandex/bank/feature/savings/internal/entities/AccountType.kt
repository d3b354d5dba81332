/*
 * Internal enum naming two account kinds: savings and deposit.
 */
package com.yandex.bank.feature.savings.internal.entities

internal enum class AccountType {
    SAVINGS,
    DEPOSIT
}
