/*
 * Retry payment response with a required status, either INITIATED or FAIL, plus optional status
 * data that may be null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutotopupRetryPaymentResponse(
    @Json(name = "status")
    val status: Status,
    @Json(name = "status_data")
    val statusData: StatusDataDto?
) {
    enum class Status {
        INITIATED,
        FAIL,
    }
}
