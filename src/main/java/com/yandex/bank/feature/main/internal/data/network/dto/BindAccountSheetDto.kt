/*
 * Moshi model for a bind-account sheet; all four fields are required, and primary_button nests a
 * BindAccountSheetButtonDto.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BindAccountSheetDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "primary_button")
    val primaryButton: BindAccountSheetButtonDto,
    @Json(name = "legal_text")
    val legalText: String
)
