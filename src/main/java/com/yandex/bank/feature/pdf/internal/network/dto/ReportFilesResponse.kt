/*
 * Wraps the list of report file entries carried under the JSON key "items".
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReportFilesResponse(
    @Json(name = "items")
    val items: List<ReportFileResponse>
)
