package com.yandex.bank.feature.main.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * Same keys as BindAccountSheetDto, but every one may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class BindAccountSheetOverridesDto(
    @JsonName("title")
    val title: String?,
    @JsonName("subtitle")
    val subtitle: String?,
    @JsonName("primary_button")
    val primaryButton: BindAccountSheetButtonDto?,
    @JsonName("legal_text")
    val legalText: String?
)
