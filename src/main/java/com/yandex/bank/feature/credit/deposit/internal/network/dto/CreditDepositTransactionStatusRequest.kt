/*
 * Pairs a required transaction id with a required credit type, serialized under transaction_id and
 * credit_type.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreditDepositTransactionStatusRequest(
    @Json(name = "transaction_id") val transactionId: String,
    @Json(name = "credit_type") val creditType: String
)
