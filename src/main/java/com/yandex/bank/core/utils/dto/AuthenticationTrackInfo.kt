/*
 * Pairs a track identifier with an operation identifier, mapped to the JSON keys track_id and
 * operation_id.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationTrackInfo(
    @Json(name = "track_id")
    val trackId: String,
    @Json(name = "operation_id")
    val operationId: String
)
