/*
 * Request body whose only field is a required list of event type strings, sent as "event_types".
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetProEventsRequest(
    @Json(name = "event_types")
    val eventsTypes: List<String>,
)
