/*
 * Button holding a title and an action string, both non-null and read from keys title and action.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardButtonResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "action")
    val action: String,
)
