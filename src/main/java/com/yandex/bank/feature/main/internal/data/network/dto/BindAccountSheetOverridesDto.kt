/*
 * Moshi model with the same JSON names as BindAccountSheetDto but every field nullable, so any of
 * them may be absent or null.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BindAccountSheetOverridesDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "primary_button")
    val primaryButton: BindAccountSheetButtonDto?,
    @Json(name = "legal_text")
    val legalText: String?
)
