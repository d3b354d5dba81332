package com.yandex.bank.feature.rebind.payment.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto

/**
 * Response body; status is required, while a missing payment_id leaves paymentId at its null
 * default.
 */
@JsonClass(generateAdapter = true)
internal data class LinkedPaymentDto(
    @JsonName(name = "status")
    val status: RebindPaymentMethodStatusDto,
    @JsonName(name = "payment_id")
    val paymentId: String? = null,
)
