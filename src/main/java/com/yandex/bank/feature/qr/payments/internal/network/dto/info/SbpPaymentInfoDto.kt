/*
 * Holds an SBP payment-info response: qrc_type is required, while payment_info, redirect_link and
 * subscription_info are nullable. Which of the optional fields is filled presumably depends on
 * whether the code is a payment or a subscription.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SbpPaymentInfoDto(
    @Json(name = "qrc_type") val qrcType: QrcTypeDto,
    @Json(name = "payment_info") val payment: PaymentInfoDto?,
    @Json(name = "redirect_link") val redirectLink: String?,
    @Json(name = "subscription_info") val subscriptionInfo: SubscriptionInfoDto?
)
