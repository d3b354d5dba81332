/*
 * Holds the parsed body of the events response: optional lists of notifications, banners, layout
 * strings and banner carousels.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.banners.api.dto.Banner
import com.yandex.bank.feature.banners.api.dto.BannersCarousel
import com.yandex.bank.feature.banners.api.dto.Notification

/**
 * generateAdapter pairs this class with GetEventsResponseJsonAdapter; every property is nullable,
 * so any key may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class GetEventsResponse(
    @SkipFailingElements
    @Json(name = "notifications")
    val notifications: List<Notification>?,
    @SkipFailingElements
    @Json(name = "banners")
    val banners: List<Banner>?,
    @Json(name = "layout")
    val layout: List<String>?,
    @SkipFailingElements
    @Json(name = "banners_carousels")
    val bannersCarousels: List<BannersCarousel>?
)
