/*
 * Error payload with an integer code, a title and a description, all required and non-null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransactionErrorResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String
)
