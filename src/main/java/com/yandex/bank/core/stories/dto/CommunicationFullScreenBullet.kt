/*
 * Bullet item read by Moshi: title and subtitle may be null or missing, but image is required and
 * must be non-null.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationFullScreenBullet(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "image") val image: CommunicationFullScreenImage
)
