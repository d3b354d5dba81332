/*
 * Describes one menu entry: an optional action string, a required title, and required dark and
 * light themes under the themes key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemResponse(
    @Json(name = "action")
    val action: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "themes")
    val menuThemes: MenuThemesResponse
)
