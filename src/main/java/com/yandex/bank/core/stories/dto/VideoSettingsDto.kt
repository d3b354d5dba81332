/*
 * Video settings with a required themed uri and an optional repeat mode string, converted by
 * VideoSettingsDtoJsonAdapter.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class VideoSettingsDto(
    @Json(name = "uri")
    val uri: ThemedParameter<String>,
    @Json(name = "repeat_mode")
    val repeatMode: String?
)
