/*
 * Holds three optional strings under the JSON keys wallet, split and pro; any of them may be
 * absent or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NfcPlusPointsButtonConfig(
  @field:Json(name = "wallet") public val wallet: String?,
  @field:Json(name = "split") public val split: String?,
  @field:Json(name = "pro") public val pro: String?,
)
