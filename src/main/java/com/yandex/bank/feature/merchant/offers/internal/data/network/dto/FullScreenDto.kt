/*
 * Moshi model of a full-screen entry: event_id maps to id and url maps to action, and only name
 * may be null.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class FullScreenDto(
    @Json(name = "event_id")
    val id: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "url")
    val action: String
)
