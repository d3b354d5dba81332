/*
 * Maps one auto-topup type option from snake_case JSON keys. The flag, type and title are
 * required; the money field list may be null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AutoTopupTypeSetting(
    @Json(name = "selected")
    val selected: Boolean,
    @Json(name = "autotopup_type")
    val autotopupType: AutoTopupTypeDto,
    @Json(name = "title")
    val title: String,
    @Json(name = "money_fields")
    val moneyFields: List<AutoTopupMoneyDtoV2>?
)
