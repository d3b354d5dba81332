/*
 * Five non-null fields mapped by Moshi to the JSON keys base_ms, cap_ms, timeout_ms,
 * delay_margin_ms (all Long) and factor (Double); module-internal.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RetryPolicyConfigurationV2(
    @Json(name = "base_ms")
    val baseMs: Long,
    @Json(name = "cap_ms")
    val capMs: Long,
    @Json(name = "factor")
    val factor: Double,
    @Json(name = "timeout_ms")
    val timeoutMs: Long,
    @Json(name = "delay_margin_ms")
    val delayMarginMs: Long
)
