/*
 * Wraps a single required boolean read from the JSON key is_enabled.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class CommonFeatureFlag(
    @Json(name = "is_enabled")
    val isEnabled: Boolean
)
