/*
 * Top-level set of active cashback promos with an optional heading; the promos list is required.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivePromosResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "promos")
    val promos: List<ActiveCashbackPromoResponse>
)
