/*
 * Carries draft auto top-up parameters with camelCase keys. Only the type is required, and the
 * amounts are plain BigDecimal values rather than Money.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class DraftAutoTopupParamsDto(
    @Json(name = "autoTopupType")
    val autoTopupType: AutoTopupTypeRequestDto,
    @Json(name = "money")
    val money: BigDecimal?,
    @Json(name = "threshold")
    val threshold: BigDecimal?,
    @Json(name = "paymentMethodInfo")
    val paymentMethodInfo: PaymentMethodInfoDto?
)
