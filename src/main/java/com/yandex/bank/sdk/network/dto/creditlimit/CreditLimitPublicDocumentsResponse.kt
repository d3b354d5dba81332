/*
 * Public documents response: required HTML text plus a required list of URL strings.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitPublicDocumentsResponse(
    @Json(name = "html") val html: String,
    @Json(name = "urls") val urls: List<String>
)
