/*
 * Moshi DTO for the cashback promos payload: the monthly cashback block is required, while active
 * and suggested promo sections may be absent or null.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CashbackPromosResponse(
    @Json(name = "cashback")
    val cashback: MonthlyCashbackResponse,
    @Json(name = "active_promos")
    val activePromos: ActivePromosResponse?,
    @Json(name = "suggested_promos")
    val suggestedPromos: SuggestedPromosResponse?
)
