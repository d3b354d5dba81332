/*
 * Moshi model of a balance item, made of required colored text and an optional themed image
 * string.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BalanceItem(
    @Json(name = "colored_text") val coloredText: ColoredText,
    @Json(name = "image") val themedImage: Themes<String>?,
)
