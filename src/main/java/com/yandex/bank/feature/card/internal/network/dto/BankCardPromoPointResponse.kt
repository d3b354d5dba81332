/*
 * Holds one promo point: the text and a plain icon URL are required, while a themed set of icon
 * URLs is optional.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BankCardPromoPointResponse(
    @Json(name = "text")
    val text: String,
    @Json(name = "icon_url")
    val iconUrl: String,
    @Json(name = "icon_url_themed")
    val iconUrlThemed: Themes<String>?
)
