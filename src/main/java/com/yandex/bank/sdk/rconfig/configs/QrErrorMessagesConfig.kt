/*
 * Holds the QR error messages list and an enabled flag, read from the JSON keys "messages" and
 * "is_enabled".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrErrorMessagesConfig(
    @Json(name = "messages") val messages: List<QrErrorMessage>,
    @Json(name = "is_enabled") val isEnabled: Boolean
)
