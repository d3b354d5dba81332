package com.yandex.bank.feature.credit.deposit.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

/**
 * description is the only defaulted field, and the generated adapter tracks it with a bitmask.
 */
@JsonClass(generateAdapter = true)
data class CreditAdditionalButtonDto(
    @JsonName(name = "title") val title: ColoredTextDto,
    @JsonName(name = "description") val description: ColoredTextDto? = null,
    @JsonName(name = "image") val image: ThemedParameter<String>,
    @JsonName(name = "action") val action: String
)
