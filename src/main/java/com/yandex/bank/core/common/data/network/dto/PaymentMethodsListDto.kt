package com.yandex.bank.core.common.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both lists are required. A missing or null list fails parsing, but an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsListDto(
    @JsonName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @JsonName("additional_buttons")
    val additionalButtons: List<AdditionalButtonDto>,
)
