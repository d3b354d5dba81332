/*
 * Describes the payment method in an auto top-up payload: a required type plus optional payment
 * method and bank identifiers.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.PaymentMethodTypeDto

@JsonClass(generateAdapter = true)
internal data class PaymentMethodInfoDto(
    @Json(name = "type")
    val type: PaymentMethodTypeDto,
    @Json(name = "payment_method_id")
    val paymentMethodId: String?,
    @Json(name = "bank_id")
    val bankId: String?,
)
