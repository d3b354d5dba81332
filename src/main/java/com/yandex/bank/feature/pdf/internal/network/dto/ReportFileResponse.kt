package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * The JSON key "download" feeds downloadLink, which may be null. The other three fields are
 * non-null strings.
 */
@JsonClass(generateAdapter = true)
internal data class ReportFileResponse(
    @Json("id") val id: String,
    @Json("name") val name: String,
    @Json("type") val type: String,
    @Json("download") val downloadLink: FileLinkResponse?,
) {
}
