/*
 * Holds a decoded response with a required rebind payment method status and an optional payment
 * id, which defaults to null when absent.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto

@JsonClass(generateAdapter = true)
internal data class LinkedPaymentDto(
    @Json(name = "status")
    val status: RebindPaymentMethodStatusDto,
    @Json(name = "payment_id")
    val paymentId: String? = null,
)
