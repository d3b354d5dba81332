/*
 * Holds the single required string that is read from the JSON field card_detail.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPreparedMirDataResponse(
    @Json(name = "card_detail")
    val cardDetail: String
)
