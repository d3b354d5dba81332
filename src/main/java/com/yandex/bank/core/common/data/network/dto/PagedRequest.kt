/*
 * Holds a required page size and an optional cursor, null when not given, serialized as page_size
 * and cursor.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedRequest(
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "cursor") val cursor: String? = null
)
