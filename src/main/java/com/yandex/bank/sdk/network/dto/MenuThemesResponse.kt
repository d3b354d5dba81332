/*
 * Pairs the required dark and light themes, each an object that carries one icon string.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuThemesResponse(
    @Json(name = "dark")
    val dark: MenuThemeResponse,
    @Json(name = "light")
    val light: MenuThemeResponse,
)
