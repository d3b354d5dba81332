package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Card promo counts. "plastic_promo_interaction_count" may be left out of the JSON, in which case
 * the default of 3 applies.
 */
@JsonClass(generateAdapter = true)
data class CardPromo(
    @field:Json(name = "interactions_value") val interactionsValue: Int,
    @field:Json(name = "plastic_promo_interaction_count") val plasticPromoInteractionCount: Int = 3
)
