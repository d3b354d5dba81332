package com.yandex.bank.feature.cashback.impl.dto.responses

import json.JsonClass
import json.JsonName

/**
 * Only selector_categories_info may be absent or null. The four string fields are required.
 */
@JsonClass(generateAdapter = true)
data class SuggestedCashbackPromoResponse(
    @JsonName(name = "promo_id")
    val promoId: String,
    @JsonName(name = "promo_type")
    val promoType: String,
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "subtitle")
    val subtitle: String,
    @JsonName(name = "selector_categories_info")
    val selectorCategoriesInfo: SuggestedCategoriesResponse?
)
