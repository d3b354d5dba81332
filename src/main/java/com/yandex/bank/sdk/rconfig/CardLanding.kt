package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Card landing settings: a flag read from "is_native_card_landing_enabled" and a URL read from
 * "landing_url". Both are required in JSON.
 */
@JsonClass(generateAdapter = true)
data class CardLanding(
    @field:Json(name = "is_native_card_landing_enabled") val isNativeCardLandingEnabled: Boolean,
    @field:Json(name = "landing_url") val url: String
)
