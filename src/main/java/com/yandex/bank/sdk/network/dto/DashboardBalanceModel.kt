/*
 * Holds a dashboard balance as a title, a value and an optional subtitle, each a BalanceItem.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardBalanceModel(
    @Json(name = "title")
    val title: BalanceItem,
    @Json(name = "value")
    val value: BalanceItem,
    @Json(name = "subtitle")
    val subtitle: BalanceItem?,
)
