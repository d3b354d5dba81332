/*
 * Holds the id, type and version returned for a generated report; each JSON key is required and
 * non-null.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateReportResponse(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "version") val version: String,
)
