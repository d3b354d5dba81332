package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Sent as one required key, agreement_id, which may never be null.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountClosingRequest(
    @JsonName(name = "agreement_id")
    val agreementId: String,
)
