/*
 * Holds two optional promo texts read from the JSON keys plus_points_promo_item_title and
 * plus_points_promo_item_subtitle; either may be missing or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NfcOldUserPromoConfig(
    @field:Json(name = "plus_points_promo_item_title")
    val plusPromoItemTitle: String?,
    @field:Json(name = "plus_points_promo_item_subtitle")
    val plusPromoItemSubtitle: String?,
)
