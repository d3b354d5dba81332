/*
 * The model for a full-screen communication. Only title is required, and id, subtitle, bullets,
 * background, buttons and video may each be absent or null. The JSON key buttons maps onto the
 * buttonGroup property.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullScreenDto(
    @Json(name = "id") val id: String?,

    @Json(name = "title") val title: CommunicationFullScreenText,

    @Json(name = "subtitle") val subtitle: CommunicationFullScreenText?,

    @Json(name = "bullets") val bullets: List<CommunicationFullScreenBullet>?,

    @Json(name = "background") val background: Background?,

    @Json(name = "buttons") val buttonGroup: CommunicationFullScreenButtonGroup?,

    @Json(name = "video") val video: VideoSettingsDto?
)
