/*
 * Request body asking for the details of one SBP account, serialized as a single sbp_account_id
 * field.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SbpAccountDetailsRequest(
    @Json(name = "sbp_account_id") val sbpAccountId: String
)
