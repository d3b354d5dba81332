/*
 * Request body for the banner events endpoint: every field is optional, and an omitted event type
 * takes MAIN_SCREEN_PROMO when the defaults apply.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.banners.api.dto.WidgetType

@JsonClass(generateAdapter = true)
data class BannerListRequest(
    @param:Json(name = "cursor")
    val cursor: String? = null,
    @param:Json(name = "limit")
    val pageSize: Int? = null,
    @param:Json(name = "event_type")
    val type: WidgetType? = WidgetType.MAIN_SCREEN_PROMO
)
