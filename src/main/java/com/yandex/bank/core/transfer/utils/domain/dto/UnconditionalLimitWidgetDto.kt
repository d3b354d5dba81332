/*
 * Holds a required description, widget type under key widget_type and Themes<WidgetDto.Theme>
 * themes, plus optional image and action; Moshi codegen builds its adapter.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.common.data.network.dto.WidgetDto

@JsonClass(generateAdapter = true)
data class UnconditionalLimitWidgetDto(
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: Themes<String>?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "widget_type")
    val widgetType: WidgetDto.Type,
    @Json(name = "themes")
    val themes: Themes<WidgetDto.Theme>,
)
