/*
 * Carries one event as a Moshi data class whose properties are bound to snake_case JSON keys
 * through @Json names.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.adapters.JsonStringMap

/**
 * Only action and payload are nullable; ProEventResponseJsonAdapter throws if any other key is
 * absent or holds JSON null.
 */
@JsonClass(generateAdapter = true)
public data class ProEventResponse(
    @Json(name = "event_id")
    val eventId: String,
    @Json(name = "event_type")
    val eventType: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "action")
    val action: String?,
    @Json(name = "is_closable")
    val isClosable: Boolean,
    @Json(name = "importance")
    val importance: String,
    @Json(name = "placement")
    val placement: List<String>,
    @Json(name = "payload")
    val payload: JsonStringMap?
)
