/*
 * Models one block of interest data from JSON: a layout id, a title and subtitle, and a required
 * Money total with an optional themed colour and action. It also holds a list of month entries.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class InterestDataDto(
    @Json(name = "layout_id") val layoutId: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "total") val total: Money,
    @Json(name = "total_text_color") val totalTextColor: Themes<String>?,
    @Json(name = "action") val action: String?,
    @Json(name = "data") val data: List<InterestMonthDataDto>,
)
