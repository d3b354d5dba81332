// Stand-in for the bank SDK's NFC payment outcome (missing from this checkout): how a contactless
// payment ended, handed to the NFC card screen and its deeplink.
package com.yandex.bank.feature.nfc.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NfcPaymentResult : Parcelable {
    SUCCESS,
    FAILURE
}
