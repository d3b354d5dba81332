/*
 * Holds one header top button read from JSON: action, themed image and tag must be present, while
 * horizontal alignment may be absent or null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class HeaderTopButtonsDto(
    @Json(name = "action") val action: String,
    @Json(name = "image") val image: Themes<String>,
    @Json(name = "tag") val tag: String,
    @Json(name = "horizontal_alignment") val alignment: ToolbarHorizontalAlignment?,
)
