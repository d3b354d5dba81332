/*
 * Request body that carries the id of the card to bind, serialized as card_id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BindCardToTrustRequest(
    @Json(name = "card_id") val cardId: String,
)
