/*
 * Moshi-mapped setting entry: key, title and enabled must be present and non-null, description is
 * nullable, and property defaults to null.
 */
package com.yandex.bank.feature.settings.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingDto(
    @Json(name = "key") val key: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "property") val property: SettingPropertyDto? = null,
)
