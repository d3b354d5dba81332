/*
 * Groups a list of shortcut entries with an is_enabled flag. Both properties are non-null and have
 * no defaults.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankShortcuts(
    @field:Json(name = "is_enabled") val isEnabled: Boolean,
    @field:Json(name = "shortcuts") val shortcuts: List<BankShortcut>,
)
