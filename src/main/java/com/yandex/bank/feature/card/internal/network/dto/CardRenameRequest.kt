/*
 * Request body carrying only a card id, serialised under the key trust_card_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardRenameRequest(
    @Json(name = "trust_card_id")
    val trustCardId: String
)
