/*
 * Describes the response carrying one card setting together with a themed image, read from JSON by
 * the matching Moshi adapter.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.feature.settings.api.data.SettingDto

@JsonClass(generateAdapter = true)
data class SingleCardSettingResponse(
    @Json(name = "image") val image: ThemedParameter<String>,
    @Json(name = "setting") val setting: SettingDto
)
