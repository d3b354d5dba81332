package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * title and fieldType are non-null and must be supplied, while amount and hint may be null.
 */
@JsonClass(generateAdapter = true)
internal data class AutoTopupMoneyDtoV2(
    @JsonName(name = "amount") val amount: Money?,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "hint") val hint: String?,
    @JsonName(name = "field_type") val fieldType: AutoTopupSettingFieldTypeDto,
)
