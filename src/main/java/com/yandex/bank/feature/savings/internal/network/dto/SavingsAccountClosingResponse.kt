package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * The response carries only request_id, which is required and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountClosingResponse(
    @JsonName(name = "request_id")
    val requestId: String,
)
