/*
 * Carries a payment amount and an agreement id, serialized under the keys money and agreement_id.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentRequest(
    @Json(name = "money")
    val money: Money,
    @Json(name = "agreement_id")
    val agreementId: String
)
