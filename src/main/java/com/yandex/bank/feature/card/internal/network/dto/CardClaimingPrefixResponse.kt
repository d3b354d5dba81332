/*
 * Holds the single string read from the JSON key value of a card-claiming prefix response.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardClaimingPrefixResponse(
    @Json(name = "value")
    val value: String
)
