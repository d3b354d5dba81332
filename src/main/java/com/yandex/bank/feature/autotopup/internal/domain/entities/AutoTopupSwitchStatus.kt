/*
 * Two-state flag telling whether auto-topup is ENABLED or DISABLED.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

internal enum class AutoTopupSwitchStatus {
    ENABLED,
    DISABLED
}
