/*
 * Holds paging values whose limit and cursor fields are both nullable in JSON.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingData(
    @Json(name = "limit") val limit: Int?,
    @Json(name = "cursor") val cursor: String?,
)
