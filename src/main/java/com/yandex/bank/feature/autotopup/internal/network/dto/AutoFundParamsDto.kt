/*
 * Moshi model carrying only an optional fundAmountLimit, read from the fundAmountLimit key.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class AutoFundParamsDto(
    @Json(name = "fundAmountLimit")
    val fundAmountLimit: BigDecimal?,
)
