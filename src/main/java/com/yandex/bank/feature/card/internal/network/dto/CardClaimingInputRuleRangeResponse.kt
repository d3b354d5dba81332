package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a numeric range rule: upper_limit and lower_limit are both required integers, plus the
 * message shown on violation.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingInputRuleRangeResponse(
    @Json(name = "upper_limit") val upperLimit: Int,
    @Json(name = "lower_limit") val lowerLimit: Int,
    @Json(name = "violation_message") val violationMessage: String
)
