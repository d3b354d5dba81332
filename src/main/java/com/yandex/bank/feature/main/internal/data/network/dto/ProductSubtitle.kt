/*
 * Network shape for a product subtitle, decoded by a Moshi-generated adapter: an amount of money
 * and a subtitle colour given per theme.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Both fields are non-null, so decoding fails if either is missing.
 */
@JsonClass(generateAdapter = true)
internal data class ProductSubtitle(
    @Json(name = "money") val money: Money,
    @Json(name = "subtitle_color") val subtitleColor: Themes<String>,
)
