/*
 * Payload of divkit_data: an optional shared DivDataDto, a required items list of
 * TransactionListItemDto and an optional cursor string.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class TransactionsListDivkitDataDto(
    @Json(name = "common_data") val commonDivData: DivDataDto?,
    @Json(name = "items") val items: List<TransactionListItemDto>,
    @Json(name = "cursor") val cursor: String?,
)
