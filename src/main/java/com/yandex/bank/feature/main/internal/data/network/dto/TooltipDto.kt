/*
 * Carries a tooltip's id and text, both required, read from the JSON keys id and text.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TooltipDto(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String
)
