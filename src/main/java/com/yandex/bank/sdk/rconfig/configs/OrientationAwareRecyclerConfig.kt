/*
 * Holds a required enabled flag and an optional scroll angle whose constructor default is null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OrientationAwareRecyclerConfig(
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "scroll_angle") val scrollAngle: Int? = null
)
