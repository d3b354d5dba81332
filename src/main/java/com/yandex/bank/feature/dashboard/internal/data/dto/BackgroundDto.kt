/*
 * Themed background read from JSON: image may be absent or null, but color is required and
 * non-null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BackgroundDto(
    @Json(name = "image")
    val image: Themes<String>?,
    @Json(name = "color")
    val color: Themes<String>
)
