/*
 * Describes the widget payload read from JSON, with each property bound to its wire key by @Json:
 * themes and title are required, and action, description and button are optional. Theme holds the
 * widget's colours and an optional ButtonTheme, and Theme and ButtonTheme both reuse the
 * single-field Background type.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(
    generateAdapter = true,
)
data class SimplifiedIdWidget(
    @Json(name = "action")
    val action: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "themes")
    val themes: Themes<Theme>,
    @Json(name = "title")
    val title: String,
    @Json(name = "button")
    val button: Button?,
) {
    @JsonClass(
        generateAdapter = true,
    )
    data class Theme(
        @Json(name = "background")
        val background: Background,
        @Json(name = "title_text_color")
        val titleTextColor: String,
        @Json(name = "description_text_color")
        val descriptionTextColor: String?,
        @Json(name = "delimiter_color")
        val delimiterColor: String?,
        @Json(name = "button_theme")
        val buttonTheme: ButtonTheme?,
    ) {
        @JsonClass(
            generateAdapter = true,
        )
        data class Background(
            @Json(name = "color")
            val color: String,
        )

        @JsonClass(
            generateAdapter = true,
        )
        data class ButtonTheme(
            @Json(name = "background")
            val background: Background,
            @Json(name = "text_color")
            val textColor: String,
        )
    }

    @JsonClass(
        generateAdapter = true,
    )
    data class Button(
        @Json(name = "text")
        val text: String,
    )
}
