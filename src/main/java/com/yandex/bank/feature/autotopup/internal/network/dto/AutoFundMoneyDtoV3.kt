package com.yandex.bank.feature.autotopup.internal.network.dto

import Bb.c_2
import Bb.d_2

import com.yandex.bank.core.common.data.network.dto.Money

/**
 * title and fieldType are required. amount and hint may be null or missing.
 */
@d_2(generateAdapter = true)
internal data class AutoFundMoneyDtoV3(
    @c_2(name = "amount")
    val amount: Money?,
    @c_2(name = "title")
    val title: String,
    @c_2(name = "hint")
    val hint: String?,
    @c_2(name = "field_type")
    val fieldType: AutoFundSettingFieldTypeDto,
)
