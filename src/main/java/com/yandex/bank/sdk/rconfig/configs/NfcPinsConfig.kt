/*
 * Holds two NfcPinsEnvironment values, read from the required JSON keys prod and uat.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NfcPinsConfig(
  @field:Json(name = "prod") public val prod: NfcPinsEnvironment,
  @field:Json(name = "uat") public val uat: NfcPinsEnvironment,
)
