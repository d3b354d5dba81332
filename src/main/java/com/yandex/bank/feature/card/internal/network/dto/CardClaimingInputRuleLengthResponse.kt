package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a length rule: the required numeric value key becomes length, next to the message
 * shown on violation.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingInputRuleLengthResponse(
    @Json(name = "value") val length: Int,
    @Json(name = "violation_message") val violationMessage: String
)
