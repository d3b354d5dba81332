/*
 * Plain data model for a dashboard navigation item, a title plus a themed image, with a generated
 * JSON adapter.
 */
package com.yandex.bank.sdk.network.dto

import com.yandex.bank.core.common.data.network.dto.Themes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DashboardNavigationItemModel(
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: Themes<String>,
)
