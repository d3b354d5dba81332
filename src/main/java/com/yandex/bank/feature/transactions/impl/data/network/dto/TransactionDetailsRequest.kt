/*
 * Request body for transaction details, sent as a single transaction_id JSON field.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransactionDetailsRequest(
    @Json(name = "transaction_id") val transactionId: String
)
