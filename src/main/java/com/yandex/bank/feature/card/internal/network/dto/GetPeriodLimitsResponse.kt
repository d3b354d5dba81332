/*
 * Response holding a required, non-null list of period limit entries read from the key limits.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetPeriodLimitsResponse(
    @Json(name = "limits")
    val limits: List<CardPeriodLimitDto>
)
