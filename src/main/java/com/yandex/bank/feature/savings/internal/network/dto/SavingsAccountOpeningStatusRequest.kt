package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * The only field is non-null, so a status request always carries a request id.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpeningStatusRequest(
    @JsonName(name = "request_id") val requestId: String
)
