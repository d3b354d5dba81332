/*
 * Request body for a transactions list page: limit and agreementId are required, while cursor and
 * accessorId default to null when omitted.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TransactionsListRequest(
    @Json(name = "limit") val limit: Int,
    @Json(name = "cursor") val cursor: String? = null,
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "accessor_id") val accessorId: String? = null,
)
