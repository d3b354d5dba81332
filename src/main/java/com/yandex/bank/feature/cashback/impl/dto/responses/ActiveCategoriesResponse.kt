/*
 * Wraps the list of cashback categories in a promo's selector block.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCategoriesResponse(
    @Json(name = "categories")
    val categories: List<CashbackCategoryResponse>
)
