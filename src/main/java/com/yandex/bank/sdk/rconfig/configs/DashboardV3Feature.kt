package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Both keys are required; products may be an empty list but not null.
 */
@JsonClass(generateAdapter = true)
internal data class DashboardV3Feature(
    @JsonName(name = "products")
    val products: List<String>,
    @JsonName(name = "is_enabled")
    val isEnabled: Boolean
)
