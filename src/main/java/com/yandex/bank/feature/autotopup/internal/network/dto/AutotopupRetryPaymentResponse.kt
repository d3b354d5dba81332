package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName

@JsonClass(generateAdapter = true)
internal data class AutotopupRetryPaymentResponse(
    @JsonName(name = "status")
    val status: Status,
    @JsonName(name = "status_data")
    val statusData: StatusDataDto?
) {
    /**
     * Moshi's stock enum adapter rejects any status string other than these two.
     */
    enum class Status {
        INITIATED,
        FAIL,
    }
}
