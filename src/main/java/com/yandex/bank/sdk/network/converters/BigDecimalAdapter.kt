/*
 * Maps BigDecimal to and from JSON strings for Moshi.
 */
package com.yandex.bank.sdk.network.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal object BigDecimalAdapter {
    /**
     * toPlainString writes 1E+3 as 1000 and never uses exponent form.
     */
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()

    @FromJson
    fun fromJson(string: String) = BigDecimal(string)
}
