/*
 * Request body naming a card by card_id or product_id; either or both may be null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SingleCardRequest(
    @Json(name = "card_id") val cardID: String?,
    @Json(name = "product_id") val productId: String?
)
