/*
 * Request body pairing a card ID with a PIN; both are required and non-null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCardSetPinRequest(
    @Json(name = "card_id") val cardId: String,
    @Json(name = "pin") val pin: String,
)
