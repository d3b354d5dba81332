/*
 * Failure details with a required title and an optional description, support link and technical
 * info; traceId is excluded from JSON.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FailDataResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "support_url")
    val supportUrl: String?,
    @Json(name = "tech_info")
    val techInfo: String?,
    @Json(ignore = true)
    val traceId: String? = null
)
