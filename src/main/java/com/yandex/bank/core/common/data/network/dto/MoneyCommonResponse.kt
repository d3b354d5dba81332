/*
 * Holds an amount and a currency, both defaulted, so an empty JSON object yields zero with an
 * empty currency, the same value as EMPTY.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.NumberFormatUtils
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MoneyCommonResponse(
    @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "currency") val currency: String = ""
) {
    /**
     * Delegates to NumberFormatUtils, passing the currency as stored, which may be the empty
     * default.
     */
    fun formatAmount(): String = NumberFormatUtils.formatCurrency(amount, currency)

    companion object {
        val EMPTY = MoneyCommonResponse()
    }
}
