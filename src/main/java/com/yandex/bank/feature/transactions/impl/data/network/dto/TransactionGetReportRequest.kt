/*
 * Request body that names a transaction; agreementId may be null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionGetReportRequest(
    @Json(name = "transaction_id")
    val transactionId: String,
    @Json(name = "agreement_id")
    val agreementId: String?
)
