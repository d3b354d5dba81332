/*
 * Pairs an on/off flag with an integer threshold, which Moshi maps from is_enabled and
 * amount_threshold.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAccountBalanceAnimation(
    @field:Json(name = "is_enabled") val isEnabled: Boolean,
    @field:Json(name = "amount_threshold") val amountThreshold: Int,
)
