package com.yandex.bank.feature.card.internal.network.dto

import json.Json
import json.JsonClass

/**
 * All three keys must be present and non-null. The limits are kept exactly as read.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingInputRuleRangeResponse(
    @Json(name = "upper_limit") val upperLimit: Int,
    @Json(name = "lower_limit") val lowerLimit: Int,
    @Json(name = "violation_message") val violationMessage: String
)
