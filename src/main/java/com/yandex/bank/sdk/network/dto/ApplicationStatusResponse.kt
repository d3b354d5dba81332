/*
 * Status reply parsed by the generated Moshi adapter, which throws if status is missing or null
 * while title, description and support_url may be absent.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationStatusResponse(
    @Json(name = "status")
    val status: String,

    @Json(name = "title")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "support_url")
    val supportUrl: String?
)
