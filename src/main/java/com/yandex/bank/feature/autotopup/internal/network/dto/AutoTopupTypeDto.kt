/*
 * Lists the auto-topup kinds, including an UNKNOWN value.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

enum class AutoTopupTypeDto {
    BALANCE_THRESHOLD,

    UP_TO_BALANCE,

    UNKNOWN
}
