/*
 * Moshi model of one search page: a list of screen items and a list of remaining offer ids as
 * strings, either of which may be absent or null.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class MerchantOffersPageResponse(
    @Json(name = "screen_items")
    val screenItems: List<MerchantOffersScreenItemDto>?,
    @Json(name = "remaining_offer_ids")
    val remainingOfferIds: List<String>?
)
