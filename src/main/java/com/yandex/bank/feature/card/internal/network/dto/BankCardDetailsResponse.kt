/*
 * Card number and CVV from the details endpoint. Both are non-null, and the CVV travels under the
 * JSON key cvv2.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BankCardDetailsResponse(
    @Json(name = "number")
    val number: String,
    @Json(name = "cvv2")
    val cvv: String
)
