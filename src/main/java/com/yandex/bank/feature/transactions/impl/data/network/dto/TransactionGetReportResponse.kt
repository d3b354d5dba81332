/*
 * Wraps the list of report entries that arrives under the reports key.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionGetReportResponse(
    @Json(name = "reports")
    val reports: List<TransactionGetReportItemResponse>
)
