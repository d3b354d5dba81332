/*
 * Page of transactions plus an optional cursor; when a key is absent, decoding falls back to a
 * null cursor or an empty list.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transactions.api.dto.Transaction

@JsonClass(generateAdapter = true)
internal data class TransactionsListResponse(
    @Json(name = "cursor")
    val cursor: String? = null,
    @Json(name = "transactions")
    val transactions: List<Transaction> = emptyList(),
)
