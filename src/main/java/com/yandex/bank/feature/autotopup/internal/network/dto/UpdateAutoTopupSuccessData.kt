/*
 * Wraps the required JSON string "request_id" as a non-null requestId value.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAutoTopupSuccessData(
    @Json(name = "request_id")
    val requestId: String
)
