/*
 * Request body keyed agreement_id, pending_limit, regular_limit and cursor, whose Moshi adapter is
 * generated from @JsonClass; pendingLimit and cursor may be null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransactionsListRequestV2(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "pending_limit")
    val pendingLimit: Int?,
    @Json(name = "regular_limit")
    val regularLimit: Int,
    @Json(name = "cursor")
    val cursor: String?,
)
