/*
 * Body for POST /v1/link/create: two required strings, serialised under keys identical to the
 * property names.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateLinkRequest(
    @Json(name = "reportId")
    val reportId: String,

    @Json(name = "fileId")
    val fileId: String
)
