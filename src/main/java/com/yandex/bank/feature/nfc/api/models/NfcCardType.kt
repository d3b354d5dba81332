/*
 * Enumerates the card kinds: digital, plastic or UNKNOWN.
 */
package com.yandex.bank.feature.nfc.api.models

enum class NfcCardType {
    DIGITAL, PLASTIC, UNKNOWN
}
