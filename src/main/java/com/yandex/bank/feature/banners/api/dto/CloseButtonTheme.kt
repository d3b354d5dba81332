/*
 * Colors for a close button: the cross color is required and the background color may be null.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseButtonTheme(
    @Json(name = "cross_color") val crossColor: String,
    @Json(name = "background_color") val backgroundColor: String?
)
