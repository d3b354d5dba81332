/*
 * Models a JSON object carrying one required, non-null card_id string.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CreateApplicationRequest(
    @Json(name = "card_id")
    val cardId: String
)
