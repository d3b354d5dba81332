/*
 * Mobile payment token providers a card can be tied to, plus UNKNOWN.
 */
package com.yandex.bank.feature.card.api.entities

enum class CardTokenType {
    GOOGLE_PAY,
    APPLE_PAY,
    MIR_PAY,
    SAMSUNG_PAY,
    YANDEX_PAY,
    SBER_PAY,
    UNKNOWN
}
