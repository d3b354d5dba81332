package com.yandex.bank.feature.transactions.impl.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * Request body for one transactions page; regular_limit is the only non-null field.
 */
@JsonClass(generateAdapter = true)
data class TransactionsInfoRequestV2(
    @JsonName(name = "agreement_id") val agreementId: String?,
    @JsonName(name = "regular_limit") val limit: Int,
    @JsonName(name = "pending_limit") val pendingLimit: Int?,
    @JsonName(name = "cursor") val cursor: String?,
)
