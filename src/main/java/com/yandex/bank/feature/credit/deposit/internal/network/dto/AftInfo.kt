/*
 * Moshi model for a JSON object holding one required string, trust_id.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AftInfo(
    @Json(name = "trust_id") val trustId: String
)
