/*
 * Request body for fetching a transfer's result, carrying a single required transfer_id string.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetResultRequest(
    @Json(name = "transfer_id")
    val transferId: String
)
