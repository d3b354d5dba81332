/*
 * Holds a required banner flag, an optional interval in days and a required tokenization-error
 * banner flag; the JSON keys differ from the property names.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class NfcViolationBannerConfig(
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "interval_in_days") val violationBannerIntervalInDays: Int?,
    @Json(name = "is_tokenization_banner_enabled") val tokenizationErrorBannerEnabled: Boolean,
)
