package com.yandex.bank.feature.card.internal.network.dto

import json.Json
import json.JsonClass

/**
 * Its single field is required, so a missing or null "violation_message" fails decoding.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingInputRuleNonEmptyResponse(
    @Json(name = "violation_message") val violationMessage: String
)
