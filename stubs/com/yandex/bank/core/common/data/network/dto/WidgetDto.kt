// Stand-in for the bank SDK's server widget DTO (missing from this checkout; its generated Moshi
// adapters WidgetDto*JsonAdapter are present and fix the JSON names and types written here). The
// theme carries the same fields as the autotopup widget theme; the enums carry the widget kinds that
// WidgetView shows (a limit or an info widget; an image or a small icon).
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetDto(
    @Json(name = "condition") val condition: Condition,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "button") val button: Button?,
    @Json(name = "action") val action: String?,
    @Json(name = "widget_type") val type: Type,
    @Json(name = "themes") val themes: Themes<Theme>,
) {

    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "lower_limit") val lowerLimit: MoneyCommonResponse?,
        @Json(name = "upper_limit") val upperLimit: MoneyCommonResponse?,
    )

    @JsonClass(generateAdapter = true)
    data class Button(
        @Json(name = "text") val text: String,
    )

    enum class Type {
        @Json(name = "limit") LIMIT,
        @Json(name = "info") INFO,
    }

    // no generated adapter of its own in the checkout: read by reflection
    data class Theme(
        @Json(name = "background") val background: Background,
        @Json(name = "title_text_color") val titleTextColor: String,
        @Json(name = "description_text_color") val descriptionTextColor: String?,
        @Json(name = "image") val image: Image?,
        @Json(name = "button_theme") val buttonTheme: ButtonTheme?,
    ) {

        @JsonClass(generateAdapter = true)
        data class Background(
            @Json(name = "color") val color: String,
        )

        @JsonClass(generateAdapter = true)
        data class ButtonTheme(
            @Json(name = "background") val background: Background,
            @Json(name = "text_color") val textColor: String,
        )

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "size_type") val type: Type,
            @Json(name = "url") val url: String,
        ) {
            enum class Type {
                @Json(name = "image") IMAGE,
                @Json(name = "icon") ICON,
            }
        }
    }
}
