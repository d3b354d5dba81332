/*
 * Wraps a required map from string keys to prod/dev token pairs, read from "events_mapping".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustEventsMapping(
    @Json(name = "events_mapping")
    val eventsMapping: Map<String, AdjustEventTokenData>,
)
