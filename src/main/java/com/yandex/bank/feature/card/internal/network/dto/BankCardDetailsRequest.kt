/*
 * Request body naming the card whose details are fetched, sent as one required card_id field.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BankCardDetailsRequest(
    @Json(name = "card_id")
    val cardId: String
)
