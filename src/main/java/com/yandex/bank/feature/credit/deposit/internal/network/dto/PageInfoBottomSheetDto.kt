/*
 * Holds the JSON content of a bottom sheet page: themed images for the sheet and toolbar, plus a
 * title, description and button text, all declared non-null without defaults.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
internal data class PageInfoBottomSheetDto(
    @Json(name = "bottom_sheet_image") val bottomSheetImage: ThemedParameter<String>,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "button_text") val buttonText: String,
    @Json(name = "toolbar_image") val toolbarImage: ThemedParameter<String>
)
