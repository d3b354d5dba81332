/*
 * Describes the body for reading auto top-up settings. Every field is nullable, so any of type,
 * agreement id, top-up id, amount and threshold may be left null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class GetAutoTopupSettingsRequest(
    @Json(name = "autotopup_type")
    val autoTopupType: AutoTopupTypeRequestDto?,
    @Json(name = "agreement_id")
    val agreementId: String?,
    @Json(name = "autotopup_id")
    val autoTopupId: String?,
    @Json(name = "amount")
    val amount: BigDecimal?,
    @Json(name = "threshold")
    val threshold: BigDecimal?
)
