/*
 * Describes the merchant offers screen JSON for Moshi's generated adapter. stories_banners and
 * screen_items are non-null, so that adapter rejects a response where either is missing or null.
 * The other fields may be absent.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class MerchantOffersScreenResponseV2(
    @Json(name = "stories_banners")
    val bannerItems: List<MerchantOfferBannerItemDto>,
    @Json(name = "common_div_data")
    val commonDivData: DivDataDto?,
    @Json(name = "screen_items")
    @SkipFailingElements
    val screenItems: List<MerchantOffersScreenItemDto>,
    @Json(name = "ml_request_id")
    val mlRequestId: String?,
    @Json(name = "remaining_offer_ids")
    val remainingOfferIds: List<String>?,
    @Json(name = "test_ids")
    val testIds: String?,
    @Json(name = "fullscreens")
    val fullScreens: List<FullScreenDto>?,
)
