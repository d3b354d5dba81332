/*
 * Holds a required retry flag and a required timeout in milliseconds; neither is nullable.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OnboardingStoriesTimeoutConfig(
    @Json(name = "is_retry_enabled") val isRetryEnabled: Boolean,
    @Json(name = "timeout_ms") val timeoutMs: Int
)
