package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * An empty limits array is valid; only an absent or null key fails.
 */
@JsonClass(generateAdapter = true)
internal data class GetPeriodLimitsResponse(
    @JsonName("limits")
    val limits: List<CardPeriodLimitDto>
)
