package com.yandex.bank.feature.transactions.impl.data.network.dto

import Bb.Json
import Bb.JsonClass

/**
 * Body for the transaction details request. transaction_id must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionDetailsRequest(
    @Json(name = "transaction_id") val transactionId: String
)
