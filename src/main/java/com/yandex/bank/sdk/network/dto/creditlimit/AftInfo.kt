/*
 * Holds an optional trust identifier, mapped to the JSON key trust_id.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AftInfo(
    @Json(name = "trust_id")
    val trustId: String?,
)
