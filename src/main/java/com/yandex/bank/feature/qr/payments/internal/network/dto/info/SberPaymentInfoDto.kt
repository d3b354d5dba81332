package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import json.JsonClass
import json.JsonName

/**
 * Wraps a single required payment_info object.
 */
@JsonClass(generateAdapter = true)
internal data class SberPaymentInfoDto(
    @JsonName("payment_info") val paymentInfo: QrPaymentInfoDto
)
