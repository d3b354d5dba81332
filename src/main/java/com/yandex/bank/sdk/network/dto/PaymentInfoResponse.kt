package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto

/**
 * widgets is optional. payment_info and status must be present and non-null when parsing.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfoResponse(
    @JsonName(name = "payment_info") val paymentInfoDetails: PaymentInfoDetails,
    @JsonName(name = "status") val status: Status,
    @JsonName(name = "widgets") val widgets: List<AutoTopupWidgetDto>?
) {
    enum class Status {
        CREATED,

        PROCESSING,

        FAILED,

        SUCCESS
    }
}
