/*
 * Wraps one required identifier, serialized under the JSON key external_id.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitGetOrderInfoRequest(
    @Json(name = "external_id")
    val externalId: String,
)
