package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * The key has no default, so it must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class BankSychronizeNavbar(
    @field:JsonName(name = "fit_window_top_enabled_by_default")
    val fitWindowTopEnabledByDefault: Boolean
)
