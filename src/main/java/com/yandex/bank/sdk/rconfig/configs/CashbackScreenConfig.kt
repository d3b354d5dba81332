/*
 * Pairs an on/off flag with a deeplink string, both required, read from the keys is_enabled and
 * deeplink.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class CashbackScreenConfig(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "deeplink")
    val deeplink: String
)
