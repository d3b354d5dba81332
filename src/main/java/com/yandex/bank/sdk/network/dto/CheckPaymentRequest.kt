/*
 * Pairs a payment method id with an amount of Money. Both are required and non-null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class CheckPaymentRequest(
    @Json(name = "payment_method_id") val paymentMethodId: String,
    @Json(name = "money") val money: Money
)
