/*
 * Lists the card states used by the NFC payment models, including UNKNOWN.
 */
package com.yandex.bank.feature.nfc.api.models

enum class NfcCardStatus {
    FROZEN, ACTIVE, DELETED, BLOCKED, REISSUE, UNKNOWN
}
