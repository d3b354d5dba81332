/*
 * Moshi-mapped sheet: required title, description and a primary button nested as a
 * CommonSheetButton JSON object.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonSheet(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "primary_button") val primaryButton: CommonSheetButton
)
