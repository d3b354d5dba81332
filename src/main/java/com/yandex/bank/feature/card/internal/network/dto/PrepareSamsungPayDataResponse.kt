/*
 * Response body whose card_detail string is exposed as cardInfoPayload and must be present.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class PrepareSamsungPayDataResponse(
    @Json(name = "card_detail")
    val cardInfoPayload: String
)
