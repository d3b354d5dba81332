package com.yandex.bank.sdk.network.dto

import json.Json
import json.JsonClass

/**
 * Non-null agreementId, named agreement_id in JSON, so every request carries one.
 */
@JsonClass(generateAdapter = true)
data class BalanceRequest(
    @Json(name = "agreement_id")
    val agreementId: String
)
