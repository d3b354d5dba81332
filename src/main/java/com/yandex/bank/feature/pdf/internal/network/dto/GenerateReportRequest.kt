/*
 * Body of POST /v1/report/generate: four non-null fields serialised under keys identical to their
 * property names, the last an InputParametersValues object.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GenerateReportRequest(
    @Json(name = "idempotencyToken")
    val idempotencyToken: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "version")
    val version: String,

    @Json(name = "input")
    val input: InputParametersValues
)
