/*
 * Holds a required list of product strings and a required on/off flag from JSON.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class DashboardV3Feature(
    @Json(name = "products")
    val products: List<String>,
    @Json(name = "is_enabled")
    val isEnabled: Boolean
)
