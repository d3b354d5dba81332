/*
 * Moshi model for a money setting field. The amount and hint are optional; the title and the
 * AutoFundSettingFieldTypeDto field type are required.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class AutoFundMoneyDtoV3(
    @Json(name = "amount")
    val amount: Money?,
    @Json(name = "title")
    val title: String,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "field_type")
    val fieldType: AutoFundSettingFieldTypeDto,
)
