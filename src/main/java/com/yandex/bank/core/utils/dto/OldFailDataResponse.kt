/*
 * Moshi decodes these error fields, each nullable; traceId is skipped in JSON and stays null
 * unless it is set in code.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldFailDataResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "support_url") val supportUrl: String?,
    @Json(ignore = true) val traceId: String? = null
)
