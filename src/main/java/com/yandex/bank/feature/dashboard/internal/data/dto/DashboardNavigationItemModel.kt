/*
 * Dashboard navigation entry read from JSON, with a required title string and a required themed
 * image, Themes<String>.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class DashboardNavigationItemModel(
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: Themes<String>
)
