/*
 * Balance request body carrying one required string, serialized under the agreement_id key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceRequest(
    @Json(name = "agreement_id")
    val agreementId: String
)
