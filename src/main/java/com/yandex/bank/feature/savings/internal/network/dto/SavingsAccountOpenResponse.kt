package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * requestId is non-null, so the adapter rejects a body without it.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpenResponse(
    @JsonName(name = "request_id") val requestId: String
)
