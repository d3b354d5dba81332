/*
 * Declares two plain enum constants, PLUS_BALANCE and ACCOUNT_HEADER, without fields.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard

enum class HeaderType {
    PLUS_BALANCE, ACCOUNT_HEADER
}
