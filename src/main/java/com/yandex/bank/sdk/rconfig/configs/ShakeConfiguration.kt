/*
 * Five required integer settings read from snake_case JSON keys; every property is a non-null Int
 * with no default, so a missing or null key fails parsing.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShakeConfiguration(
    @Json(name = "shake_threshold_gravity")
    val shakeThresholdGravity: Int,

    @Json(name = "min_delay_between_hiding_balance_ms")
    val minDelayBetweenHidingBalanceMs: Int,

    @Json(name = "min_window_size_ms")
    val minWindowSizeMs: Int,

    @Json(name = "max_window_size_ms")
    val maxWindowSizeMs: Int,

    @Json(name = "queue_size")
    val queueSize: Int,
)
