/*
 * Request body for marking banner events, sent as event_ids, event_type and mark_type; create
 * builds the one-event form with type left null.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkEventsRequest(
    @Json(name = "event_ids") val ids: List<String>?,
    @Json(name = "event_type") val type: WidgetType?,
    @Json(name = "mark_type") val mark: MarkType
) {
    companion object {
        fun create(id: String, mark: MarkType) = MarkEventsRequest(
            ids = listOf(id),
            type = null,
            mark = mark
        )
    }
}
