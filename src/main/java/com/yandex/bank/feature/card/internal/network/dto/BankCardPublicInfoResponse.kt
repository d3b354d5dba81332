/*
 * Top-level response holding a required list of cards plus optional promos, carousel slides and
 * card icons, each read from the named JSON key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BankCardPublicInfoResponse(
    @Json(name = "cards") val cards: List<BankCardPublicInfoEntityResponse>,
    @Json(name = "promos") val promos: List<BankCardPromoResponse>?,
    @Json(name = "carousel") val carousel: List<BankCardCarouselSlideResponse>?,
    @Json(name = "card_icons") val cardIcons: BankCardIconsResponse?,
)
