/*
 * Describes a report file from a network response: its id, name and type, plus an optional
 * download link.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class ReportFileResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "download") val downloadLink: FileLinkResponse?,
) {
}
