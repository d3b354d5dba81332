/*
 * Enum with two source screens, TRANSFER and TOPUP, for analytics labelling.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

enum class AnalyticsSourceScreen {
    TRANSFER,
    TOPUP
}
