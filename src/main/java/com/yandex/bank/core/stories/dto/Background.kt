/*
 * Holds a background that Moshi reads from the JSON keys color, image and scale_type. Every field
 * is nullable, so any of them may be absent.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.widgets.common.ImageScaleTypeDto

@JsonClass(generateAdapter = true)
data class Background(
    @Json(name = "color")
    val themedColor: Themes<String>?,
    @Json(name = "image")
    val image: CommunicationFullScreenImage?,
    @Json(name = "scale_type")
    val imageScaleType: ImageScaleTypeDto?
)
