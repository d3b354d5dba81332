/*
 * Moshi DTO pairing a cashback category with its selection flag; category_info is required, while
 * is_selected may be missing or null.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CashbackSelectorCategoryResponse(
    @Json(name = "category_info")
    val categoryInfo: CashbackCategoryResponse,
    @Json(name = "is_selected")
    val isSelected: Boolean?
)
