/*
 * Holds optional bottom sheet content from remote config and maps it to the dashboard's UI model.
 * Every field is nullable, and toUiModel substitutes a bundled drawable or string resource for
 * each null one. As a result, a partly filled or empty config still yields a complete bottom
 * sheet.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.widgets.common.R.string as StringResources

import com.yandex.bank.widgets.common.R.drawable as DrawableRes

import com.yandex.bank.widgets.common.ImageFallback
import com.yandex.bank.widgets.common.ImageModel

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.sdk.rconfig.model.ThemedImage

import com.yandex.bank.widgets.common.ImageStyle

import com.yandex.bank.feature.dashboard.api.DashboardUiConfig

import com.yandex.bank.widgets.common.themedImageModel

@JsonClass(generateAdapter = true)
data class TransfersDashboardBottomSheetConfig(
    @field:Json(name = "image") val image: ThemedImage?,
    @field:Json(name = "title") val title: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "button_text") val buttonText: String?,
) {
    /**
     * Each text field becomes a constant Text when present and otherwise falls back to its string
     * resource; for example, a null title gives transfersBottomSheetTitle. The same placeholder
     * drawable is also passed in both ImageFallback slots of the URL image model.
     */
    fun toUiModel() = DashboardUiConfig.BottomSheet(
        // Falls back to the bundled drawable when no themed image URL resolves
        image = themedImageModel(image?.light, image?.dark) { url ->
            ImageModel.Url(
                url,
                ImageFallback.Resource(DrawableRes.placeholder),
                ImageStyle.Default,
                ImageFallback.Resource(DrawableRes.placeholder),
            )
        } ?: ImageModel.Resource(DrawableRes.placeholder),
        title = title?.let(Text::Constant)
            ?: Text.resource(StringResources.transfersBottomSheetTitle),
        description = description?.let(Text::Constant)
            ?: Text.resource(StringResources.transfersBottomSheetDescription),
        buttonText = buttonText?.let(Text::Constant)
            ?: Text.resource(StringResources.transfersBottomSheetButton),
    )
}
