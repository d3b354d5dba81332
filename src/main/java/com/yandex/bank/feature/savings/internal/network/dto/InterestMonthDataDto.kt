/*
 * Holds one entry of the interest data list: a required text and Money amount, each with an
 * optional themed colour, plus an optional themed background colour.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class InterestMonthDataDto(
    @Json(name = "text") val text: String,
    @Json(name = "text_color") val textColor: Themes<String>?,
    @Json(name = "amount") val amount: Money,
    @Json(name = "amount_color") val amountColor: Themes<String>?,
    @Json(name = "background_color") val backgroundColor: Themes<String>?,
)
