package com.yandex.bank.feature.resolver.internal.network.dto

import json.Json
import json.JsonClass

/**
 * The JSON key "url" is read into the deeplink property.
 */
@JsonClass(generateAdapter = true)
internal data class ShortLinkResponse(
    @Json(name = "url") val deeplink: String
)
