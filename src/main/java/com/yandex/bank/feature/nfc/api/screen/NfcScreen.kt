/*
 * Names the NFC screens; only OldPromoOrPayment is defined so far.
 */
package com.yandex.bank.feature.nfc.api.screen

enum class NfcScreen {
    OldPromoOrPayment,
}
