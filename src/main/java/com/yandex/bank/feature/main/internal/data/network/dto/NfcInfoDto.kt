/*
 * Three non-null Boolean flags, read from the keys is_nfc_available, is_nfc_payment_setup and
 * is_nfc_payment_default.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NfcInfoDto(
    @Json(name = "is_nfc_available") val isNfcAvailable: Boolean,
    @Json(name = "is_nfc_payment_setup") val isNfcPaymentSetup: Boolean,
    @Json(name = "is_nfc_payment_default") val isNfcPaymentDefault: Boolean
)
