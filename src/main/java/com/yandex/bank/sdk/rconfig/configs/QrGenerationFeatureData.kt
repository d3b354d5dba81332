/*
 * Holds whether QR generation is on and the URL for it, read from "is_enabled" and
 * "qr_generation_url".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrGenerationFeatureData(
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "qr_generation_url") val qrGenerationUrl: String
)
