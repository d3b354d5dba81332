package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

/**
 * Only image and description may be absent or null; the generated adapter requires every other
 * field.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfoDetails(
    @JsonName(name = "payment_id") val paymentId: String,
    @JsonName(name = "creation_timestamp") val creationTimestamp: String,
    @JsonName(name = "money") val money: MoneyCommonResponse,
    @JsonName(name = "image") val image: String?,
    @JsonName(name = "description") val description: String?,
    @JsonName(name = "type") val type: PaymentType,
    @JsonName(name = "name") val name: String
) {
    enum class PaymentType {
        CREDIT
    }
}
