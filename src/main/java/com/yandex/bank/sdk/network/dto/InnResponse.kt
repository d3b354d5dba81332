/*
 * Holds the single required inn string, read from a JSON object's inn key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InnResponse(
    @Json(name = "inn")
    val inn: String,
)
