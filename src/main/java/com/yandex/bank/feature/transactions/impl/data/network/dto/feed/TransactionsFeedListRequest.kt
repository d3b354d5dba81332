package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Only regularLimit is required; pendingLimit, cursor, filter and agreementId may be null.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedListRequest(
    @Json("regular_limit")
    val regularLimit: Int,
    @Json("filter")
    val filter: String?,
    @Json("agreement_id")
    val agreementId: String?,
    @Json("pending_limit")
    val pendingLimit: Int?,
    @Json("cursor")
    val cursor: String?,
)
