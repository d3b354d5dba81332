/*
 * Describes a notification read from JSON: event and layout ids, a message, an optional action, a
 * closable flag and its NotificationTheme themes; only action may be null.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "event_id") val eventId: String,
    @Json(name = "layout_id") val layoutId: String,
    @Json(name = "message") val message: String,
    @Json(name = "action") val action: String?,
    @Json(name = "is_closable") val isClosable: Boolean,
    @Json(name = "themes") val themes: Themes<NotificationTheme>
)
