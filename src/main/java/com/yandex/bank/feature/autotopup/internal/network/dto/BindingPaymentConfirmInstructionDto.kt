package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both strings are non-nullable, so a missing or null title or description fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class BindingPaymentConfirmInstructionDto(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "description")
    val description: String
)
