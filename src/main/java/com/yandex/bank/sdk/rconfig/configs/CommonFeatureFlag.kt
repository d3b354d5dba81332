package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * is_enabled is required, and other keys in the object are ignored.
 */
@JsonClass(generateAdapter = true)
internal data class CommonFeatureFlag(
    @JsonName(name = "is_enabled")
    val isEnabled: Boolean
)
