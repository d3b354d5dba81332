package com.yandex.bank.feature.main.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * text is required, so an absent key or a JSON null fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class UnbindAccountSheetButtonDto(
    @JsonName(name = "text")
    val text: String
)
