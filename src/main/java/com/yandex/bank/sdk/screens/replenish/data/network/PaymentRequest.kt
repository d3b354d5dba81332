package com.yandex.bank.sdk.screens.replenish.data.network

import com.yandex.bank.core.common.data.network.dto.Money
import json.JsonClass
import json.JsonName

/**
 * Both fields are non-null with no default, so a body lacking either key cannot be parsed.
 */
@JsonClass(generateAdapter = true)
data class PaymentRequest(
    @JsonName(name = "money")
    val money: Money,
    @JsonName(name = "agreement_id")
    val agreementId: String
)
