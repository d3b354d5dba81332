/*
 * Distinguishes two account roles, SUBJECT and MAIN, on the main transfer screen.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

internal enum class AccountType {
    SUBJECT,
    MAIN
}
