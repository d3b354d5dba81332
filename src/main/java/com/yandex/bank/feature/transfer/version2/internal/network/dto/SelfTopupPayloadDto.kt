package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * The JSON key "image" maps to themedImage, which holds one string per theme. Only description may
 * be null.
 */
@JsonClass(generateAdapter = true)
data class SelfTopupPayloadDto(
    @JsonName(name = "source_agreement_id")
    val sourceAgreementId: String,
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "image")
    val themedImage: Themes<String>,
)
