/*
 * Holds a text string with its themed color, mapped from the JSON keys "text" and "color".
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class ColoredText(
    @Json(name = "text")
    val text: String,
    @Json(name = "color")
    val themedColor: Themes<String>,
)
