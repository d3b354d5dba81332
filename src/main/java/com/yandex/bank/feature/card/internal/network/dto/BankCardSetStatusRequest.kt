/*
 * Request body pairing a card id with a BankCardStatusEntity, mapped to JSON as card_id and
 * status.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity

@JsonClass(generateAdapter = true)
internal data class BankCardSetStatusRequest(
    @Json(name = "card_id") val cardId: String,
    @Json(name = "status") val cardStatus: BankCardStatusEntity
)
