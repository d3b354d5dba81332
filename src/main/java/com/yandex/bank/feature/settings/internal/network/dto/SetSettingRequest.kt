/*
 * Request body for changing one setting: the setting's key and a SettingPropertyDto, both
 * required, under the JSON names key and property.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.settings.api.data.SettingPropertyDto

@JsonClass(generateAdapter = true)
internal data class SetSettingRequest(
    @Json(name = "key")
    val key: String,
    @Json(name = "property")
    val property: SettingPropertyDto,
)
