/*
 * The full-screen dashboard payload, with a required eventId and url, a nullable name, and a
 * layoutId that defaults to null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DashboardFullScreenResponse(
    @Json(name = "layout_id")
    val layoutId: String? = null,
    @Json(name = "event_id")
    val eventId: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "name")
    val name: String?
)
