/*
 * Holds an authorization code and its track id, serialized under the JSON keys code and track_id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VerifyAuthorizationCodeRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "track_id")
    val trackId: String
)
