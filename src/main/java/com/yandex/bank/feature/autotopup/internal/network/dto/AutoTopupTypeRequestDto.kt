/*
 * Lists the auto-topup kinds for requests; it has no UNKNOWN value.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

enum class AutoTopupTypeRequestDto {
    BALANCE_THRESHOLD,

    UP_TO_BALANCE
}
