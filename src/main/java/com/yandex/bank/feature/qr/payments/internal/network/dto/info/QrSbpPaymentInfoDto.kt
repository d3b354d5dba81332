/*
 * Groups a QR code type, which may not be null, with nullable payment details, redirect link and
 * subscription info, each mapped to its snake_case JSON key.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class QrSbpPaymentInfoDto(
  @Json(name = "qrc_type") val qrcType: QrcTypeDto,
  @Json(name = "payment_info") val payment: QrPaymentInfoDto?,
  @Json(name = "redirect_link") val redirectLink: String?,
  @Json(name = "subscription_info") val subscriptionInfo: SubscriptionInfoDto?,
)
