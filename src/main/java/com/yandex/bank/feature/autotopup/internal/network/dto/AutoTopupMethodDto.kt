package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * title and info must be present and non-null, while subtitle, logo and legal_text are optional.
 */
@JsonClass(generateAdapter = true)
internal data class AutoTopupMethodDto(
    @JsonName(name = "title") val title: String,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "logo") val logo: Themes<String>?,
    @JsonName(name = "info") val info: PaymentMethodInfoDto,
    @JsonName(name = "legal_text") val legalText: String?,
)
