/*
 * Response payload holding the request_id string, read and written by a Moshi adapter.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateAutoTopupSuccessData(
    @Json(name = "request_id") val requestId: String,
)
