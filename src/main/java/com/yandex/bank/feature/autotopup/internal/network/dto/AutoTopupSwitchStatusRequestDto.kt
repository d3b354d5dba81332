/*
 * Gives the two values a switch request can carry: ENABLED and DISABLED.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

enum class AutoTopupSwitchStatusRequestDto {
    ENABLED,
    DISABLED
}
