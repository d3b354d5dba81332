/*
 * Holds the JSON list of payment methods, where additionalButtons falls back to null when its key
 * is absent.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreditPaymentMethodListDto(
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethodSheetItemDto>,
    @Json(name = "additional_buttons")
    val additionalButtons: List<CreditAdditionalButtonDto>? = null
)
