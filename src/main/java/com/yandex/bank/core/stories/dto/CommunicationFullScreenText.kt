/*
 * A full-screen text block: a required text string with an optional horizontal alignment, read
 * from JSON keys of the same names.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationFullScreenText(
    @Json(name = "text") val text: String,
    @Json(name = "alignment") val alignment: HorizontalAlignment?
)
