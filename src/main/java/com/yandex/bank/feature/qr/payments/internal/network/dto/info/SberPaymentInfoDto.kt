/*
 * Wraps the single required payment_info object of a payment-info response as a QrPaymentInfoDto.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SberPaymentInfoDto(
    @Json(name = "payment_info") val paymentInfo: QrPaymentInfoDto
)
