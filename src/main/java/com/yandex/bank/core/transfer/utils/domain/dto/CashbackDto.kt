/*
 * Cashback data read from JSON in which label, amount, title and themed image are all declared
 * non-null, and amount is held as a string.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class CashbackDto(
    @Json(name = "label")
    val label: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: Themes<String>
)
