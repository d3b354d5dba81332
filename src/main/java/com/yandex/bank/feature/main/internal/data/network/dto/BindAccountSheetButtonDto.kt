/*
 * Moshi model for a button holding one required "text" string.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BindAccountSheetButtonDto(
    @Json(name = "text")
    val text: String
)
