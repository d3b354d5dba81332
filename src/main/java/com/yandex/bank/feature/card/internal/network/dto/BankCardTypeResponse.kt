/*
 * Enum of two card type constants, DIGITAL and PLASTIC.
 */
package com.yandex.bank.feature.card.internal.network.dto

internal enum class BankCardTypeResponse {
    DIGITAL,
    PLASTIC
}
