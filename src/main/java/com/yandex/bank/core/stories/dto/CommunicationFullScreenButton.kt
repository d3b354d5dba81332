/*
 * Button read by Moshi from the JSON strings text and action, both required and non-null.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationFullScreenButton(
    @Json(name = "text") val text: String,
    @Json(name = "action") val action: String
)
