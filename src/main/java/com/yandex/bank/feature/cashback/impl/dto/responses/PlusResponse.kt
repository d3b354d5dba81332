/*
 * Holds the amount and currency of a plus reward, both as required strings.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PlusResponse(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "currency")
    val currency: String
)
