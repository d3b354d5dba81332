/*
 * Moshi model of card summary data: card and promo counts, a themed image, a status and a
 * plastic-card flag, all required, plus an optional action.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class CardInfo(
    @Json(name = "card_count") val cardCount: Int,
    @Json(name = "promo_count") val promoCount: Int,
    @Json(name = "action") val action: String?,
    @Json(name = "image") val image: Themes<String>,
    @Json(name = "status") val status: String,
    @Json(name = "has_plastic_card") val hasPlasticCard: Boolean
)
