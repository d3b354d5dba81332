/*
 * Models the merchant offers screen response: an optional shared DivDataDto, a required list of
 * screen items, and nullable request ids, remaining offer ids, test ids and full-screen entries.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class MerchantOffersScreenResponse(
    @Json(name = "common_div_data") val commonDivData: DivDataDto?,
    @Json(name = "screen_items")
    @SkipFailingElements
    val screenItems: List<MerchantOffersScreenItemDto>,
    @Json(name = "ml_request_id") val mlRequestId: String?,
    @Json(name = "remaining_offer_ids") val remainingOfferIds: List<String>?,
    @Json(name = "test_ids") val testIds: String?,
    @Json(name = "fullscreens") val fullScreens: List<FullScreenDto>?
)
