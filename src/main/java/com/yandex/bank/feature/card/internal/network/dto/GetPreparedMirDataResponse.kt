package com.yandex.bank.feature.card.internal.network.dto

import moshi.Json
import moshi.JsonClass

/**
 * card_detail is required, so a null or missing value fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class GetPreparedMirDataResponse(
    @Json(name = "card_detail")
    val cardDetail: String
)
