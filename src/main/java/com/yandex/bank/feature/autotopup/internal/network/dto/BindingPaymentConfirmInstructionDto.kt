/*
 * Holds a confirmation instruction's title and description, both required non-null strings in
 * JSON.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BindingPaymentConfirmInstructionDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String
)
