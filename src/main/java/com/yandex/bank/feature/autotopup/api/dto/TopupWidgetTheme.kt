/*
 * Declares the JSON shape of a top-up widget theme, mapping snake_case keys to properties, with
 * background and titleTextColor required and the remaining fields allowed to be null.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.WidgetDto

@JsonClass(generateAdapter = true)
public data class TopupWidgetTheme(
    @Json(name = "background")
    val background: WidgetDto.Theme.Background,
    @Json(name = "title_text_color")
    val titleTextColor: String,
    @Json(name = "description_text_color")
    val descriptionTextColor: String?,
    @Json(name = "image")
    val image: WidgetDto.Theme.Image?,
    @Json(name = "button_theme")
    val buttonTheme: WidgetDto.Theme.ButtonTheme?,
)
