/*
 * Holds the colours and icon for one notification theme, read from snake_case JSON; only
 * closeButtonTheme may be null or absent.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTheme(
    @Json(name = "background")
    val background: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "text_color")
    val textColor: String,
    @Json(name = "close_button_theme")
    val closeButtonTheme: CloseButtonTheme?
)
