/*
 * Holds a titled list of suggested cashback promos, with both the title and the list required.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SuggestedPromosResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "promos")
    val promos: List<SuggestedCashbackPromoResponse>
)
