/*
 * Reply of the link-creation call: a link and an expired value, both required and kept as raw
 * strings.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FileLinkResponse(
    @Json(name = "link")
    val link: String,

    @Json(name = "expired")
    val expired: String
)
