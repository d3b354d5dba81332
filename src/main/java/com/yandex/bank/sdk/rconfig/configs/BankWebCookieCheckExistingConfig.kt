package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Both keys are required. An empty passport_cookies list is accepted.
 */
@JsonClass(generateAdapter = true)
data class BankWebCookieCheckExistingConfig(
    @field:JsonName(name = "is_enabled")
    val isEnabled: Boolean,
    @field:JsonName(name = "passport_cookies")
    val passportCookies: List<String>,
)
