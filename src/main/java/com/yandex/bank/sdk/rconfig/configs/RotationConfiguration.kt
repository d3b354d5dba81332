/*
 * Holds three integer settings that Moshi maps from the JSON keys time_window,
 * start_range_for_first_lean and start_range_for_return_lean.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RotationConfiguration(
    @field:Json(name = "time_window") val timeWindowMs: Int,
    @field:Json(name = "start_range_for_first_lean") val startRangeForFirstLean: Int,
    @field:Json(name = "start_range_for_return_lean") val startRangeForReturnLean: Int
)
