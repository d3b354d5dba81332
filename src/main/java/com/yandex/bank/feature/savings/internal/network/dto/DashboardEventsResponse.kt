/*
 * Describes the dashboard events payload read with Moshi: lists of notifications, banners, layout
 * strings and banner carousels, each of which may be absent from the JSON and then stays null.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.banners.api.dto.Banner
import com.yandex.bank.feature.banners.api.dto.BannersCarousel
import com.yandex.bank.feature.banners.api.dto.Notification

@JsonClass(generateAdapter = true)
internal data class DashboardEventsResponse(
    @Json(name = "notifications")
    @SkipFailingElements
    val notifications: List<Notification>?,
    @Json(name = "banners")
    @SkipFailingElements
    val banners: List<Banner>?,
    @Json(name = "layout")
    val layout: List<String>?,
    @Json(name = "banners_carousels")
    @SkipFailingElements
    val bannersCarousels: List<BannersCarousel>?,
)
