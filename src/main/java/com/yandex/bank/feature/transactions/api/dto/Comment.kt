/*
 * Moshi model for a transaction comment: its text plus themed styling, both required by the
 * generated adapter.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "text")
    val text: String,

    @Json(name = "themes")
    val themes: Themes<CommentTheme>
)
