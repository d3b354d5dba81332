/*
 * Holds a single required flag that marks a plan as best by fee.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitPlanAdditionalProperties(
    @Json(name = "is_best_by_fee")
    val isBestByFee: Boolean
)
