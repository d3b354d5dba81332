/*
 * Holds a report's id, type and processing status, plus a files block that is null when the JSON
 * gives null or leaves it out.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReportResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "status")
    val status: ReportStatusTypeDto,
    @Json(name = "files")
    val files: ReportFilesResponse?
)
