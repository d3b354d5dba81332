package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * interval_in_days may be absent or null. Both booleans are required.
 */
@JsonClass(generateAdapter = true)
data class NfcViolationBannerConfig(
    @JsonName(name = "is_enabled") val isEnabled: Boolean,
    @JsonName(name = "interval_in_days") val violationBannerIntervalInDays: Int?,
    @JsonName(name = "is_tokenization_banner_enabled") val tokenizationErrorBannerEnabled: Boolean,
)
