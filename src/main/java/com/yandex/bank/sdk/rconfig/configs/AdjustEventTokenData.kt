/*
 * Holds a pair of string tokens read from the JSON keys "prod" and "dev".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustEventTokenData(
    @Json(name = "prod")
    val prodToken: String,
    @Json(name = "dev")
    val devToken: String,
)
