/*
 * Response body whose JSON field "url" is exposed as the deeplink property.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShortLinkResponse(
    @Json(name = "url") val deeplink: String
)
