/*
 * Holds a promo point whose text and themed icon URLs are both required, unlike
 * BankCardPromoPointResponse, where the themes are optional.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BankCardPromoPointV2Response(
    @Json(name = "text")
    val text: String,
    @Json(name = "icon_url")
    val iconUrl: Themes<String>
)
