/*
 * Pairs a hint string with a condition of two Money limits, where lower_limit must be present and
 * upper_limit may be null or absent.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitHintDto(
    @Json(name = "condition")
    val condition: Condition,
    @Json(name = "hint")
    val hint: String
) {
    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "lower_limit")
        val lowerLimit: Money,
        @Json(name = "upper_limit")
        val upperLimit: Money?
    )
}
