/*
 * Status of a transaction: an optional code and a required message, read from JSON.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionStatus(
    @Json(name = "code") val code: TransactionStatusCode?,
    @Json(name = "message") val message: String
)
