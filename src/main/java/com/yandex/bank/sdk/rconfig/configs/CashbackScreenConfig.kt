package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Both keys are required, and a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class CashbackScreenConfig(
    @JsonName(name = "is_enabled")
    val isEnabled: Boolean,
    @JsonName(name = "deeplink")
    val deeplink: String
)
