/*
 * Button of the unbind account sheet; it carries only its required text.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class UnbindAccountSheetButtonDto(
    @Json(name = "text")
    val text: String
)
