/*
 * Holds a required promo flag and an optional interval in days, under the JSON keys
 * is_promo_enabled and shortcut_promo_interval_in_days.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NfcShortcutConfig(
  @field:Json(name = "is_promo_enabled") public val isPromoEnabled: Boolean,
  @field:Json(name = "shortcut_promo_interval_in_days") public val shortcutPromoIntervalInDays: Int?,
)
