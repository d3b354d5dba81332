/*
 * Enumerates six application types as plain constants, one of them UNKNOWN.
 */
package com.yandex.bank.feature.pin.api.entities

enum class PinApplicationTypeEntity {
    UNKNOWN,
    PRODUCT,
    REGISTRATION,
    SIMPLIFIED_IDENTIFICATION,
    DIGITAL_CARD_ISSUE,
    CHANGE_PHONE
}
