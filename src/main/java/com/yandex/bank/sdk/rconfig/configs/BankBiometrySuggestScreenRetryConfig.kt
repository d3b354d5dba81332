/*
 * Retry setting for a biometry suggest screen: a required flag (is_enabled) and a required retry
 * count (number_of_retries).
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankBiometrySuggestScreenRetryConfig(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "number_of_retries")
    val retriesNumber: Int,
)
