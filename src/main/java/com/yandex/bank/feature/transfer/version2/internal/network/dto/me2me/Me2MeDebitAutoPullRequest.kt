/*
 * Request body with a single required bank_id string, serialized through Moshi.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me2MeDebitAutoPullRequest(
    @Json(name = "bank_id") val bankId: String
)
