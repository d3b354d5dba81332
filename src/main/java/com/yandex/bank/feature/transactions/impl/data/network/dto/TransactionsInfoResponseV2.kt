/*
 * Response body holding a required title, an optional subtitle and the required list data under
 * divkit_data.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TransactionsInfoResponseV2(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "divkit_data") val divData: TransactionsListDivkitDataDto,
)
