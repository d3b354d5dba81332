/*
 * A named group of settings from the server: its key, a display title and its list of SettingDto
 * entries, all three required in JSON.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.settings.api.data.SettingDto

@JsonClass(generateAdapter = true)
internal data class SettingsCategoryDto(
    @Json(name = "key")
    val key: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "settings")
    val settings: List<SettingDto>,
)
