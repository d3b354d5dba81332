package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import json.JsonClass
import json.JsonName

/**
 * Only regularLimit is required; pendingLimit, cursor, filter and agreementId may be null.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedListRequest(
    @JsonName("regular_limit")
    val regularLimit: Int,
    @JsonName("filter")
    val filter: String?,
    @JsonName("agreement_id")
    val agreementId: String?,
    @JsonName("pending_limit")
    val pendingLimit: Int?,
    @JsonName("cursor")
    val cursor: String?,
)
