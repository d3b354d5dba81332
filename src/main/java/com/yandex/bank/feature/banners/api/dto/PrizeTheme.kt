/*
 * Holds the strings of one prize theme; every field is nullable, so an absent key reads as null.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTheme(
    @Json(name = "filled")
    val filled: String?,
    @Json(name = "unfilled")
    val unfilled: String?,
    @Json(name = "icon")
    val icon: String?
)
