/*
 * Carries a money amount as a BigDecimal with a currency code that defaults to "RUB" when omitted.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Money(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String = "RUB"
)
