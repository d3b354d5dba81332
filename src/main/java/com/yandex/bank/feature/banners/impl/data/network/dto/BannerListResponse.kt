/*
 * Response page of banner events: the required event list plus an optional cursor.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerListResponse(
    @param:Json(name = "events")
    val banners: List<Widget>,
    @param:Json(name = "cursor")
    val cursor: String?
)
