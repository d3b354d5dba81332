/*
 * Holds five numeric settings, three Long millisecond values and two Double factors. Each is
 * required and is mapped from the snake_case JSON key in its annotation.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetryPolicyConfigurationV1(
    @Json(name = "operation_timeout_ms") val timeoutMs: Long,
    @Json(name = "min_delay_ms") val baseMs: Long,
    @Json(name = "delay_margin_ms") val delayMarginMs: Long,
    @Json(name = "multiplicative_factor") val factor: Double,
    @Json(name = "jitter_factor") val jitterFactor: Double
)
