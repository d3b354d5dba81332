/*
 * Moshi-mapped segment of a ride session: its session_id string and a Diff with optional start and
 * finish map Points.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point

/**
 * Class with Moshi support.
 */
@JsonClass(generateAdapter = true)
class HistorySessionSegment {

    /**
     * The JSON key is session_id.
     */
    @Json(name = "session_id")
    var sessionId: String? = null

    @Json
    var diff: Diff? = null

    /**
     * Class with Moshi support.
     */
    @JsonClass(generateAdapter = true)
    class Diff {

        @Json
        var start: Point? = null

        @Json
        var finish: Point? = null
    }
}
