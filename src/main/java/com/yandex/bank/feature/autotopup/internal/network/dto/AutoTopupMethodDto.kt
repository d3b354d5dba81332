/*
 * Moshi-mapped data class whose title and info must be present and non-null, while subtitle, the
 * Themes<String> logo and legal_text (property legalText) may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AutoTopupMethodDto(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "logo") val logo: Themes<String>?,
    @Json(name = "info") val info: PaymentMethodInfoDto,
    @Json(name = "legal_text") val legalText: String?,
)
