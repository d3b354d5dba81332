/*
 * Holds one page of a bank list read from JSON: a required list of banks, plus a nullable cursor
 * and transfer id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetBanksResponseDto(
    @Json(name = "banks")
    val banks: List<BankWithActionDto>,
    @Json(name = "cursor")
    val cursor: String?,
    @Json(name = "transfer_id")
    val transferId: String?
)
