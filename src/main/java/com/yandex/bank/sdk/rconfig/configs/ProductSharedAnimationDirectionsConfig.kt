/*
 * Holds two nullable lists of direction strings, one for the main screen and one for the
 * dashboard, with no defaults.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSharedAnimationDirectionsConfig(
    @Json(name = "main_screen_directions")
    val mainScreenDirections: List<String>?,
    @Json(name = "dashboard_directions")
    val dashboardDirections: List<String>?
)
