/*
 * Carries one report id, serialized under the JSON key "reportId".
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReportStatusRequest(
    @Json(name = "reportId")
    val reportId: String
)
