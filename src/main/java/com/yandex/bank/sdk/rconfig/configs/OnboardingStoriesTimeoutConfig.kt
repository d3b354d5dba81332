package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Both keys are required. timeoutMs is an Int, so it is at most 2,147,483,647 ms, about 24.8 days.
 */
@JsonClass(generateAdapter = true)
data class OnboardingStoriesTimeoutConfig(
    @JsonName(name = "is_retry_enabled") val isRetryEnabled: Boolean,
    @JsonName(name = "timeout_ms") val timeoutMs: Int
)
