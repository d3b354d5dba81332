/*
 * Carries the id and text of one prize hint; both are required strings under the hint_id and text
 * keys.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeHintResponse(
    @Json(name = "hint_id")
    val hintId: String,
    @Json(name = "text")
    val text: String
)
