/*
 * Holds one response's payment methods and additional buttons; PaymentMethodsListDtoJsonAdapter
 * requires both lists to be present and non-null.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentMethodsListDto(
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @Json(name = "additional_buttons")
    val additionalButtons: List<AdditionalButtonDto>,
)
