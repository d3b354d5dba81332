/*
 * Describes a suggested cashback promo: an id, a type, the title and subtitle text, and optional
 * category selection data nested under "selector_categories_info".
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SuggestedCashbackPromoResponse(
    @Json(name = "promo_id")
    val promoId: String,
    @Json(name = "promo_type")
    val promoType: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "selector_categories_info")
    val selectorCategoriesInfo: SuggestedCategoriesResponse?
)
