/*
 * Lists the two auto-topup kinds: BALANCE_THRESHOLD and UP_TO_BALANCE.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

internal enum class AutoTopupType {
    BALANCE_THRESHOLD,
    UP_TO_BALANCE
}
