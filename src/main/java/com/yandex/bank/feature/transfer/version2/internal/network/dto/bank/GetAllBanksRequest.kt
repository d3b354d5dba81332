/*
 * Request body for listing banks page by page: a receiver phone, a transfer id and a cursor, plus
 * an optional limit that defaults to null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetAllBanksRequest(
    @Json(name = "receiver_phone") val receiverPhone: String?,
    @Json(name = "transfer_id") val transferId: String?,
    @Json(name = "cursor") val cursor: String?,
    @Json(name = "limit") val limit: Int? = null
)
