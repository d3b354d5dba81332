/*
 * Envelope holding a single required report under the JSON key "report".
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReportStatusResponse(
    @Json(name = "report")
    val report: ReportResponse
)
