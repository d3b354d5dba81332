package com.yandex.bank.feature.main.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * text is non-null, so a missing or null "text" fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class BindAccountSheetButtonDto(
    @JsonName("text")
    val text: String
)
