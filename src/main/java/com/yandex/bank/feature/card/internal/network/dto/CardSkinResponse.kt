/*
 * Moshi model for a card skin: a required default layer and an optional samsung layer.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardSkinResponse(
    @Json(name = "default") val default: CardSkinLayerResponse,
    @Json(name = "samsung") val samsung: CardSkinLayerResponse?
)
