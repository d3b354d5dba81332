/*
 * Full-screen item from JSON, where keys event_id and url fill id and action; name and isMarkable
 * accept null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullScreenDto(
    @Json(name = "event_id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val action: String,
    @Json(name = "is_markable") val isMarkable: Boolean?
)
