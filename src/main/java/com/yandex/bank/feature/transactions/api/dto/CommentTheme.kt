/*
 * Moshi model pairing a background color and a text color string, both required by the adapter.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentTheme(
    @Json(name = "background_color")
    val background: String,

    @Json(name = "text_color")
    val textColor: String
)
