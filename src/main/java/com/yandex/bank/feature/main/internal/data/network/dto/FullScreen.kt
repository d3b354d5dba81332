/*
 * Requires event_id and url and allows name to be absent; the url value is stored in the action
 * property.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullScreen(
    @Json(name = "event_id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val action: String
)
