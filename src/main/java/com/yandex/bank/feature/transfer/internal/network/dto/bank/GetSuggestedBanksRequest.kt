/*
 * Request body carrying a transfer id, the receiver's phone and a nullable cursor, under
 * snake_case JSON keys.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetSuggestedBanksRequest(
    @Json(name = "transfer_id") val transferId: String,
    @Json(name = "receiver_phone") val receiverPhone: String,
    @Json(name = "cursor") val cursor: String?
)
