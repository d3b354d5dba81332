/*
 * One label and value pair from a details data list; Moshi requires both strings.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountDetailsElementDto(
    @Json(name = "label")
    val label: String,
    @Json(name = "value")
    val value: String
)
