/*
 * Request body for a transactions query, serialized by Moshi: regular_limit is required, while
 * agreement, pending limit and cursor may be null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TransactionsInfoRequestV2(
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "regular_limit") val limit: Int,
    @Json(name = "pending_limit") val pendingLimit: Int?,
    @Json(name = "cursor") val cursor: String?,
)
