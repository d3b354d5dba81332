/*
 * One page of pending transactions parsed from JSON. The cursor and title may be missing or null,
 * but the transactions list is required.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transactions.api.dto.Transaction

@JsonClass(generateAdapter = true)
internal data class GetPendingTransactionsResponse(
    @Json(name = "cursor") val cursor: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "transactions") val transactions: List<Transaction>,
)
