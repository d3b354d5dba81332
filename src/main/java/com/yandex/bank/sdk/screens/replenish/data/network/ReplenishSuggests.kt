package com.yandex.bank.sdk.screens.replenish.data.network

import json.JsonClass
import json.JsonName

/**
 * hint may be null but has no default, while hints defaults to null. suggests is the only non-null
 * field.
 */
@JsonClass(generateAdapter = true)
data class ReplenishSuggests(
    @JsonName(name = "suggests")
    val suggests: List<SuggestResponse>,
    @JsonName(name = "hint")
    val hint: String?,
    @JsonName(name = "hints")
    val hints: Map<String, BankHint>? = null
)
