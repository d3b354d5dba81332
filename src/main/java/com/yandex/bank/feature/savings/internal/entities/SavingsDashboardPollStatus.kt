/*
 * Internal enum of four dashboard polling modes, including no polling.
 */
package com.yandex.bank.feature.savings.internal.entities

internal enum class SavingsDashboardPollStatus {
    NO_POLLING,
    OPENING_ACCOUNT_POLLING,
    CLOSING_ACCOUNT_POLLING,
    DATA_POLLING
}
