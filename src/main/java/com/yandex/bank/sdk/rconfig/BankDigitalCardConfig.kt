/*
 * Holds one required flag mapped to the JSON key is_enabled.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDigitalCardConfig(
    @Json(name = "is_enabled") val isEnabled: Boolean,
)
