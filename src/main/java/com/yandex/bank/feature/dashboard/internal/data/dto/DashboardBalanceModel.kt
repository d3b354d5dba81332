/*
 * The dashboard balance block: a required title and value plus an optional subtitle, each a
 * BalanceItem.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DashboardBalanceModel(
    @Json(name = "title")
    val title: BalanceItem,
    @Json(name = "value")
    val value: BalanceItem,
    @Json(name = "subtitle")
    val subtitle: BalanceItem?
)
