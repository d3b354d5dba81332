/*
 * Holds one active cashback promo decoded from JSON: required id, type and category selector
 * block, plus an optional title and subtitle.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCashbackPromoResponse(
    @Json(name = "promo_id")
    val promoId: String,
    @Json(name = "promo_type")
    val promoType: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "selector_categories_info")
    val categoriesInfo: ActiveCategoriesResponse
)
