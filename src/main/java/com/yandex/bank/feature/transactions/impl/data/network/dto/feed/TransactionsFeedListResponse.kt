/*
 * Response model for the feed list call; divkitData is non-nullable, so Moshi fails parsing when
 * the key is absent or null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListDivkitDataDto

@JsonClass(generateAdapter = true)
internal data class TransactionsFeedListResponse(
    @Json(name = "divkit_data")
    val divkitData: TransactionsListDivkitDataDto,
)
