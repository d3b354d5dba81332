/*
 * Payment systems a bank card can use, with UNKNOWN as a fallback.
 */
package com.yandex.bank.feature.card.api.entities

enum class BankCardPaymentSystemEntity {
    MIR, AMERICAN_EXPRESS, MASTERCARD, VISA, UNKNOWN
}
