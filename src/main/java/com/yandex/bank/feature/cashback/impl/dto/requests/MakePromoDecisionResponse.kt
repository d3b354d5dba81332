/*
 * Response to a promo decision call, carrying a single required code string.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MakePromoDecisionResponse(
    @Json(name = "code")
    val code: String
)
