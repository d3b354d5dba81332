package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import json.JsonClass
import json.JsonName

/**
 * Only qrc_type is required. The other three may be absent or JSON null.
 */
@JsonClass(generateAdapter = true)
internal data class SbpPaymentInfoDto(
    @JsonName("qrc_type") val qrcType: QrcTypeDto,
    @JsonName("payment_info") val payment: PaymentInfoDto?,
    @JsonName("redirect_link") val redirectLink: String?,
    @JsonName("subscription_info") val subscriptionInfo: SubscriptionInfoDto?
)
