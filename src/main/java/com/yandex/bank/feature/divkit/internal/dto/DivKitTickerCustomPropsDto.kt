/*
 * Holds ticker data from JSON: required "text" and "id" strings and a themed "text_color" that may
 * be absent or null.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class DivKitTickerCustomPropsDto(
    @Json(name = "text") val text: String,
    @Json(name = "text_color") val textColor: Themes<String>?,
    @Json(name = "id") val id: String
)
