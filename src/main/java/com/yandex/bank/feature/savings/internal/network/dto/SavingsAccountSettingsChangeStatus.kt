/*
 * Two-value outcome of a settings change: FAILED or SUCCESS.
 */
package com.yandex.bank.feature.savings.internal.network.dto

internal enum class SavingsAccountSettingsChangeStatus {
    FAILED, SUCCESS
}
