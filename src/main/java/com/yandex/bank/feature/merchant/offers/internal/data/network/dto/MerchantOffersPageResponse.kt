package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both lists are nullable, so an absent key gives null rather than an empty list.
 */
@JsonClass(generateAdapter = true)
internal data class MerchantOffersPageResponse(
    @JsonName(name = "screen_items")
    val screenItems: List<MerchantOffersScreenItemDto>?,
    @JsonName(name = "remaining_offer_ids")
    val remainingOfferIds: List<String>?
)
