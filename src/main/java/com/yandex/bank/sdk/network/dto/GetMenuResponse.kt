/*
 * Menu response holding a required list of items from "menu" and an optional widget from
 * "divkit_widget".
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class GetMenuResponse(
    @Json(name = "menu")
    val menuItems: List<MenuItemResponse>,
    @Json(name = "divkit_widget")
    val divkitWidget: DivDataDto?,
)
