/*
 * Carries a string-to-string map and an on/off flag, which Moshi maps from service_ids and
 * is_enabled.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SamsungPayFeature(
    @field:Json(name = "service_ids") val serviceIds: Map<String, String>,
    @field:Json(name = "is_enabled") val isEnabled: Boolean
)
