package com.yandex.bank.feature.dashboard.internal.data.dto

import moshi.Json
import moshi.JsonClass

/**
 * The card field may be null when the response has no card.
 */
@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "card")
    val card: CardInfo?
)
