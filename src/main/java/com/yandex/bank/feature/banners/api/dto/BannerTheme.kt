package com.yandex.bank.feature.banners.api.dto

import json.JsonName
import json.JsonModel

/**
 * Only the two indicator colors may be null or absent; any other missing field, including
 * closeButtonTheme, fails the whole theme.
 */
@JsonModel(generateAdapter = true)
internal data class BannerTheme(
    @JsonName(name = "background") val background: String,
    @JsonName(name = "image") val image: String,
    @JsonName(name = "title_text_color") val titleTextColor: String,
    @JsonName(name = "message_text_color") val messageTextColor: String,
    @JsonName(name = "button_color") val buttonColor: String,
    @JsonName(name = "button_text_color") val buttonTextColor: String,
    @JsonName(name = "close_button_theme") val closeButtonTheme: CloseButtonTheme,
    @JsonName(name = "active_indicator_color") val activeIndicatorColor: String?,
    @JsonName(name = "inactive_indicator_color") val inactiveIndicatorColor: String?,
)
