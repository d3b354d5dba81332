/*
 * Response wrapper for the card widget call, and its card may be null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.sdk.network.dto.CardInfo

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "card")
    val card: CardInfo?
)
