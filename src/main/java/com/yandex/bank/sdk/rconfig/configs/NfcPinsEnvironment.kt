/*
 * Holds two string lists read from the required JSON keys server_pins and pcidss_pins, whose names
 * differ from the properties.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NfcPinsEnvironment(
  @field:Json(name = "server_pins") public val server: List<String>,
  @field:Json(name = "pcidss_pins") public val pcidss: List<String>,
)
