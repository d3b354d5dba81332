/*
 * Holds a titled details layout whose JSON key data maps to buttons, a list of label and value
 * elements.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountDetailsDataDto(
    @Json(name = "layout_id")
    val layoutId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "data")
    val buttons: List<AccountDetailsElementDto>
)
