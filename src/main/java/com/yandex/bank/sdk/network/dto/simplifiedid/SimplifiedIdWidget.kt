package com.yandex.bank.sdk.network.dto.simplifiedid

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(
    generateAdapter = true,
)
/**
 * Each property's nullability sets the JSON rule. Themes and title must be present and non-null,
 * while action, description and button may be missing or null.
 */
data class SimplifiedIdWidget(
    @JsonName(name = "action")
    val action: String?,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "themes")
    val themes: Themes<Theme>,
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "button")
    val button: Button?,
) {
    @JsonClass(
        generateAdapter = true,
    )
    /**
     * Only background and titleTextColor are required; the other colours and buttonTheme may be
     * missing.
     */
    data class Theme(
        @JsonName(name = "background")
        val background: Background,
        @JsonName(name = "title_text_color")
        val titleTextColor: String,
        @JsonName(name = "description_text_color")
        val descriptionTextColor: String?,
        @JsonName(name = "delimiter_color")
        val delimiterColor: String?,
        @JsonName(name = "button_theme")
        val buttonTheme: ButtonTheme?,
    ) {
        @JsonClass(
            generateAdapter = true,
        )
        data class Background(
            @JsonName(name = "color")
            val color: String,
        )

        @JsonClass(
            generateAdapter = true,
        )
        /**
         * Uses Theme.Background, so a button background has the same "color" shape as the theme
         * background.
         */
        data class ButtonTheme(
            @JsonName(name = "background")
            val background: Background,
            @JsonName(name = "text_color")
            val textColor: String,
        )
    }

    @JsonClass(
        generateAdapter = true,
    )
    data class Button(
        @JsonName(name = "text")
        val text: String,
    )
}
