/*
 * Holds a promo button as read from JSON: title and visible must be present, while subtitle and
 * action may be null or absent.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BankCardPromoButtonResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "action")
    val action: String?,
)
