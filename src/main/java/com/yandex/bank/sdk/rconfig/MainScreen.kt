/*
 * Holds one required flag read from the JSON key is_enabled by a generated Moshi adapter.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainScreen(
    @Json(name = "is_enabled")
    val isEnabled: Boolean
)
