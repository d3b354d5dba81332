package com.yandex.bank.feature.transactions.impl.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * agreementId and limit are required; cursor and accessorId default to null when omitted.
 */
@JsonClass(generateAdapter = true)
data class TransactionsListRequest(
    @JsonName(name = "limit") val limit: Int,
    @JsonName(name = "cursor") val cursor: String? = null,
    @JsonName(name = "agreement_id") val agreementId: String,
    @JsonName(name = "accessor_id") val accessorId: String? = null,
)
