package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries only the message to show when the non_empty rule is violated.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingInputRuleNonEmptyResponse(
    @Json(name = "violation_message") val violationMessage: String
)
