package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * scrollAngle defaults to null, so Kotlin callers may leave it out. isEnabled has no default.
 */
@JsonClass(generateAdapter = true)
data class OrientationAwareRecyclerConfig(
    @JsonName(name = "is_enabled") val isEnabled: Boolean,
    @JsonName(name = "scroll_angle") val scrollAngle: Int? = null
)
