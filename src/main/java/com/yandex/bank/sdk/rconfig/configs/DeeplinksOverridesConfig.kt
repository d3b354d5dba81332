/*
 * Holds deeplink override pairs parsed from the JSON object's overrides map.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinksOverridesConfig(
    @field:Json(name = "overrides")
    val overrides: Map<String, String>
)
