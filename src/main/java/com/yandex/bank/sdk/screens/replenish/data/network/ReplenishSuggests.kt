/*
 * Holds a suggest list, an optional hint string and an optional string-keyed map of BankHint
 * values that defaults to null.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ReplenishSuggests(
    @Json(name = "suggests")
    val suggests: List<SuggestResponse>,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "hints")
    val hints: Map<String, BankHint>? = null
)
