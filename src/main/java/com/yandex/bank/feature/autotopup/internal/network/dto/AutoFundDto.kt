/*
 * Moshi model with a required enabled flag and an optional decimal fundAmountLimit.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class AutoFundDto(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "fundAmountLimit")
    val fundAmountLimit: BigDecimal?,
)
