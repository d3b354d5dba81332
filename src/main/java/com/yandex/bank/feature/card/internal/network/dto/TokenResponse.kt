/*
 * Describes a card token response with its token, identifier, token type and suffix, all required
 * when read from JSON.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.card.api.entities.CardTokenType

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "token") val token: String,
    @Json(name = "token_id") val tokenId: String,
    @Json(name = "type") val type: CardTokenType,
    @Json(name = "suffix") val suffix: String
)
