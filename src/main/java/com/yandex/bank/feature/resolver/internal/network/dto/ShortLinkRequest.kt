/*
 * Moshi JSON body for the short link call, sending the URL.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortLinkRequest(
    @Json(name = "url")
    val url: String
)
