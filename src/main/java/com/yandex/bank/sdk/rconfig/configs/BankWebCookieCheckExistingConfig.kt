/*
 * Holds a required flag under is_enabled and a required list of strings under passport_cookies.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BankWebCookieCheckExistingConfig(
    @field:Json(name = "is_enabled")
    val isEnabled: Boolean,
    @field:Json(name = "passport_cookies")
    val passportCookies: List<String>,
)
