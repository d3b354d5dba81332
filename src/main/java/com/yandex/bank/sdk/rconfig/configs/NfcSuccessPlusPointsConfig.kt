/*
 * Holds two required flags and a required deeplink string, under the JSON keys is_enabled,
 * is_enabled_only_for_plus_card and deeplink.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NfcSuccessPlusPointsConfig(
  @field:Json(name = "is_enabled") public val isEnabled: Boolean,
  @field:Json(name = "is_enabled_only_for_plus_card") public val isEnabledOnlyForPlusCard: Boolean,
  @field:Json(name = "deeplink") public val deeplink: String,
)
