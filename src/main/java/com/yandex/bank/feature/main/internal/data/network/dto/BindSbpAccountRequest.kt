/*
 * Request body carrying one required string, sent as bank_id.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindSbpAccountRequest(
    @Json(name = "bank_id") val bankId: String
)
