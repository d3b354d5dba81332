/*
 * Holds a token, device id and biometric token id that Moshi maps to the JSON keys token,
 * device_id and token_biometric_id.
 */
package com.yandex.bank.feature.pinstorage.internal.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinTokenAmModel(
    @Json(name = "token")
    val token: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "token_biometric_id")
    val tokenBiometricUUID: String
)
