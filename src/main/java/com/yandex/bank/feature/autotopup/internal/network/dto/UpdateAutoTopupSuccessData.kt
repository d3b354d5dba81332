package com.yandex.bank.feature.autotopup.internal.network.dto

import moshi.Json
import moshi.JsonClass

/**
 * The wire name is request_id, so renaming the property leaves the JSON unchanged.
 */
@JsonClass(generateAdapter = true)
data class UpdateAutoTopupSuccessData(
    @Json(name = "request_id")
    val requestId: String
)
