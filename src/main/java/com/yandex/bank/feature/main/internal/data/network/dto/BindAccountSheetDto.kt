package com.yandex.bank.feature.main.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * All four fields are required; an absent or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class BindAccountSheetDto(
    @JsonName("title")
    val title: String,
    @JsonName("subtitle")
    val subtitle: String,
    @JsonName("primary_button")
    val primaryButton: BindAccountSheetButtonDto,
    @JsonName("legal_text")
    val legalText: String
)
