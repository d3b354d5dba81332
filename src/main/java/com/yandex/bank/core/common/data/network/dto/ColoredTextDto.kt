package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; the JSON key "color" maps to themedColor.
 */
@JsonClass(generateAdapter = true)
data class ColoredTextDto(
    @Json(name = "text") val text: String,
    @Json(name = "color") val themedColor: Themes<String>,
)
