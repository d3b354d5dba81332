/*
 * Request body carrying one required card identifier, serialized under the JSON key card_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetPeriodLimitsRequest(
    @Json(name = "card_id")
    val cardId: String
)
