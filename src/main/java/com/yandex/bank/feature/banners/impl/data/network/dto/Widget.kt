/*
 * Defines the JSON shape of a banner widget that Moshi reads and writes, mapping each Kotlin
 * property to a snake_case key through @Json. Properties without "?" must be present and non-null
 * in the JSON, and nullable ones may be missing. The nested types describe the per-theme colors,
 * the background, the images and the button. The payload is declared with the RawJsonString
 * qualifier, so its adapter is chosen separately from the plain String fields.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.RawJsonString
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * With generateAdapter = true, Moshi uses WidgetJsonAdapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class Widget(
    @Json(name = "event_id") val id: String,
    @Json(name = "event_type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "top_box_text") val topBoxText: String?,
    @Json(name = "button") val button: Button?,
    @Json(name = "action") val action: String?,
    @Json(name = "themes") val themes: Themes<BannerTheme>,
    @Json(name = "is_closable") val isClosable: Boolean,
    @RawJsonString @Json(name = "payload") val payload: String?
) {
    /**
     * Only background is required here; every color field is an unparsed string, and images may be
     * missing entirely.
     */
    @JsonClass(generateAdapter = true)
    data class BannerTheme(
        @Json(name = "background") val background: Background,
        @Json(name = "title_text_color") val titleTextColor: String?,
        @Json(name = "description_text_color") val descriptionTextColor: String?,
        @Json(name = "top_box_text_color") val topBoxTextColor: String?,
        @Json(name = "button_theme") val buttonTheme: ButtonTheme?,
        @Json(name = "images") val images: List<Image>?
    )

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color") val color: String
    )

    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "type") val type: Type,
        @Json(name = "url") val url: String
    ) {
        /**
         * Moshi's built-in enum handling matches these names exactly, so a "type" value outside
         * this set fails decoding of the whole image.
         */
        enum class Type {
            TITLE,
            BACKGROUND,
            CAROUSEL,
            HORIZONTAL_SCROLL,
            SINGLE
        }
    }

    @JsonClass(generateAdapter = true)
    data class ButtonTheme(
        @Json(name = "background") val background: Background,
        @Json(name = "text_color") val textColor: String?
    )

    /**
     * The trailing comma is allowed Kotlin syntax; text is the button's only field and is
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class Button(
        @Json(name = "text") val text: String,
    )
}
