/*
 * Whether a bank card is physical plastic or only digital.
 */
package com.yandex.bank.feature.card.api.entities

enum class BankCardType {
    PLASTIC, DIGITAL
}
