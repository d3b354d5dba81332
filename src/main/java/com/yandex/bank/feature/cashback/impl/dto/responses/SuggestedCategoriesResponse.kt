/*
 * Holds the category choice for a promo: the largest number of categories that may be selected,
 * and the categories offered.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SuggestedCategoriesResponse(
    @Json(name = "max_selected_categories")
    val maxCategories: Int,
    @Json(name = "categories")
    val categories: List<CashbackSelectorCategoryResponse>
)
