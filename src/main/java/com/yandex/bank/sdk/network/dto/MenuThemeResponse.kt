package com.yandex.bank.sdk.network.dto

import json.Json
import json.JsonClass

/**
 * One required icon string; a null or absent icon fails parsing.
 */
@JsonClass(generateAdapter = true)
data class MenuThemeResponse(
    @Json(name = "icon")
    val icon: String
)
