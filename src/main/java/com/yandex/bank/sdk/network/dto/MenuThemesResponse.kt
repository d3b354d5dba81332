package com.yandex.bank.sdk.network.dto

import json.Json
import json.JsonClass

/**
 * Both themes are required, and both use the MenuThemeResponse adapter.
 */
@JsonClass(generateAdapter = true)
data class MenuThemesResponse(
    @Json(name = "dark")
    val dark: MenuThemeResponse,
    @Json(name = "light")
    val light: MenuThemeResponse,
)
