package com.yandex.bank.feature.cashback.impl.dto.responses

import json.JsonClass
import json.JsonName

/**
 * maxCategories maps to max_selected_categories. Both fields are required, and nothing here checks
 * one against the other.
 */
@JsonClass(generateAdapter = true)
data class SuggestedCategoriesResponse(
    @JsonName(name = "max_selected_categories")
    val maxCategories: Int,
    @JsonName(name = "categories")
    val categories: List<CashbackSelectorCategoryResponse>
)
