// Stand-in for the bank SDK's transaction answer DTO (missing from this checkout): its card and
// token parts, whose generated Moshi adapters (TransactionInfoResponse_Used*JsonAdapter.kt in
// src/main/java) fix the JSON names and types written here.
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transactions.api.entities.TransactionEntity

class TransactionInfoResponse {

    @JsonClass(generateAdapter = true)
    data class UsedCardInfo(
        @Json(name = "last_digits") val lastDigits: String,
        @Json(name = "payment_system") val paymentSystem: TransactionEntity.PaymentSystem,
    )

    @JsonClass(generateAdapter = true)
    data class UsedTokenInfo(
        @Json(name = "pan_suffix") val lastDigits: String,
        @Json(name = "provider") val provider: TransactionEntity.TokenProvider,
    )
}
