/*
 * Response wrapping a payment's details with its processing status and an optional list of
 * AutoTopupWidgetDto entries; status must be one of the four constants below.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto

@JsonClass(generateAdapter = true)
internal data class PaymentInfoResponse(
    @Json(name = "payment_info") val paymentInfoDetails: PaymentInfoDetails,
    @Json(name = "status") val status: Status,
    @Json(name = "widgets") val widgets: List<AutoTopupWidgetDto>?
) {
    enum class Status {
        CREATED,

        PROCESSING,

        FAILED,

        SUCCESS
    }
}
