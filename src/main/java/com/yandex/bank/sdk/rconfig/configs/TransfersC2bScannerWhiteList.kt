/*
 * Holds an enabled flag and a list of URL strings, read from the JSON keys "is_enabled" and
 * "urls".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransfersC2bScannerWhiteList(
    @field:Json(name = "is_enabled") val isEnabled: Boolean,
    @field:Json(name = "urls") val urls: List<String>,
)
