/*
 * Response holding one required divkit_data object; it has no default, so every decoded body must
 * contain it.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransactionsListResponseV2(
    @Json(name = "divkit_data")
    val divkitData: TransactionsListDivkitDataDto,
)
