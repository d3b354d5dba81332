/*
 * Holds the remote config request, whose only field, version, is optional.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class RemoteConfigRequest(
    @Json(name = "version") val version: String?
)
