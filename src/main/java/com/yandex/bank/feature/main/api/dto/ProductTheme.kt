/*
 * Moshi model of a product theme. Each property is bound to its snake_case JSON key, and the
 * nested Background groups solid, image and animation. The generated adapters treat non-null
 * properties as required, so a missing or null value for one fails parsing. Nullable properties
 * may be absent.
 */
package com.yandex.bank.feature.main.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTheme(
    @Json(name = "background")
    val background: Background,
    @Json(name = "title_text_color")
    val titleTextColor: String,
    @Json(name = "subtitle_text_color")
    val subtitleTextColor: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "button_color")
    val buttonColor: String?,
    @Json(name = "button_text_color")
    val buttonTextColor: String?,
    @Json(name = "border_color")
    val borderColor: String?,
    @Json(name = "accessory_icon_color")
    val accessoryIconColor: String?
) {
    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "solid")
        val solid: String,
        @Json(name = "image")
        val image: String?,
        @Json(name = "animation")
        val animation: String?
    )
}
