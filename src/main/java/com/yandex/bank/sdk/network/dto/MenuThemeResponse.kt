/*
 * Holds the required icon string for either the dark or the light theme.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuThemeResponse(
    @Json(name = "icon")
    val icon: String
)
