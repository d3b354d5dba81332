/*
 * Holds a title, button text and list of payment methods decoded from JSON; all three keys must be
 * present and non-null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.PaymentMethodDto

@JsonClass(generateAdapter = true)
data class SavingsNoticeDto(
    @Json(name = "title") val title: String,
    @Json(name = "button_text") val buttonText: String,
    @Json(name = "payment_methods_list") val paymentMethods: List<PaymentMethodDto>
)
