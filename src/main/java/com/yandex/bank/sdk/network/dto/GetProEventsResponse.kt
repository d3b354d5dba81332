/*
 * Response body holding a required list of events read from the "events" array.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetProEventsResponse(
    @Json(name = "events")
    val events: List<ProEventResponse>,
)
