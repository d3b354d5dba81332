/*
 * Moshi DTO for the monthly cashback block: title, subtitle and image are required strings, while
 * the themed image, money amount and plus details may be null.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class MonthlyCashbackResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "themed_image")
    val themedImage: Themes<String>?,
    @Json(name = "money")
    val money: Money?,
    @Json(name = "plus")
    val plus: PlusResponse?
)
