/*
 * Serialized body that carries a required transfer_id and an optional cursor for the bank list
 * request.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllBanksRequest(
    @Json(name = "transfer_id")
    val transferId: String,
    @Json(name = "cursor")
    val cursor: String?
)
