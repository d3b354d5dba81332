package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON "length" and "non_empty" map to ruleRange and ruleNonEmpty; both are optional.
 */
@JsonClass(generateAdapter = true)
internal data class CardClaimingCvvResponse(
    @Json(name = "length")
    val ruleRange: CardClaimingInputRuleRangeResponse?,
    @Json(name = "non_empty")
    val ruleNonEmpty: CardClaimingInputRuleNonEmptyResponse?,
)
