/*
 * Groups the optional input rules for a card PAN: non_empty, length (read as a range rule with
 * upper and lower limits), prefix and checksum. Each rule is null when its key is absent.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardClaimingPanResponse(
    @Json(name = "non_empty") val ruleNonEmpty: CardClaimingInputRuleNonEmptyResponse?,
    @Json(name = "length") val ruleRange: CardClaimingInputRuleRangeResponse?,
    @Json(name = "prefix") val prefix: CardClaimingPrefixResponse?,
    @Json(name = "checksum") val checksum: CardClaimingInputCheckSumResponse?
)
