/*
 * Holds agreement id, amount, optional payment method type and id, and credit type; Moshi maps
 * each property to the snake_case key in its @Json annotation.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class CreditDepositTransactionCreateRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "amount") val amount: Money,
    @Json(name = "payment_method_type") val paymentMethodType: String?,
    @Json(name = "payment_method_id") val paymentMethodId: String?,
    @Json(name = "credit_type") val creditType: String
)
