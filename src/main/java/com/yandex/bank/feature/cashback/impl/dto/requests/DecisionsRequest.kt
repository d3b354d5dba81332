/*
 * Holds one promo decision for a JSON body: promo_id and promo_type strings plus a categories
 * list, none nullable.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DecisionsRequest(
    @Json(name = "promo_id")
    val promoId: String,
    @Json(name = "promo_type")
    val promoType: String,
    @Json(name = "categories")
    val categories: List<String>
)
