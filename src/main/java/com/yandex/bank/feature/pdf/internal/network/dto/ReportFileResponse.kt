package com.yandex.bank.feature.pdf.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * The JSON key "download" feeds downloadLink, which may be null. The other three fields are
 * non-null strings.
 */
@JsonClass(generateAdapter = true)
internal data class ReportFileResponse(
    @JsonName("id") val id: String,
    @JsonName("name") val name: String,
    @JsonName("type") val type: String,
    @JsonName("download") val downloadLink: FileLinkResponse?,
) {
}
