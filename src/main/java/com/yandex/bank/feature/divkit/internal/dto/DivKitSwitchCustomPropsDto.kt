/*
 * Holds two required Boolean flags read from the "is_checked" and "is_enabled" JSON keys.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DivKitSwitchCustomPropsDto(
    @Json(name = "is_checked") val isChecked: Boolean,
    @Json(name = "is_enabled") val isEnabled: Boolean
)
