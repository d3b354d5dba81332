package com.yandex.bank.sdk.network.dto

import json.Json
import json.JsonClass

/**
 * The generated adapter requires "inn" to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class InnResponse(
    @Json(name = "inn")
    val inn: String,
)
