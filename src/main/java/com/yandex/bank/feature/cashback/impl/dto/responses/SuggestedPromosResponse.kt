package com.yandex.bank.feature.cashback.impl.dto.responses

import json.JsonClass
import json.JsonName

/**
 * title and promos are both non-null properties with no default values.
 */
@JsonClass(generateAdapter = true)
data class SuggestedPromosResponse(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "promos")
    val promos: List<SuggestedCashbackPromoResponse>
)
