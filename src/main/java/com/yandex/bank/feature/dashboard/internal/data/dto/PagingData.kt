/*
 * Holds an optional integer limit and optional string cursor from JSON keys of the same names.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingData(
    @Json(name = "limit") val limit: Int?,
    @Json(name = "cursor") val cursor: String?
)
