/*
 * Declares a config with one required, non-null flag read from fit_window_top_enabled_by_default.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BankSychronizeNavbar(
    @field:Json(name = "fit_window_top_enabled_by_default")
    val fitWindowTopEnabledByDefault: Boolean
)
