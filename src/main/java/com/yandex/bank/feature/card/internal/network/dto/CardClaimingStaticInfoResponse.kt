/*
 * Response model for card-claiming static info: required pan and cvv objects, an optional promo
 * hint for each, and optional themes, each bound to its snake_case JSON key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class CardClaimingStaticInfoResponse(
    @Json(name = "pan")
    val pan: CardClaimingPanResponse,
    @Json(name = "cvv")
    val cvv: CardClaimingCvvResponse,
    @Json(name = "promo_hint_pan")
    val hintPan: String?,
    @Json(name = "promo_hint_cvv")
    val hintCvv: String?,
    @Json(name = "themes")
    val themes: Themes<CardClaimingTheme>?
)
