/*
 * One ride session as mapped by Moshi: a segment with its identity and endpoints, a track, and a
 * list of aggressive events, each with a map Point and a description.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point

/**
 * See [HistoryDto.sessions].
 *
 * Class with Moshi support.
 */
@JsonClass(generateAdapter = true)
class HistorySessionDto {

    @Json
    var segment: HistorySessionSegment? = null

    /**
     * Ride track.
     */
    @Json
    var track: RideTrackFeaturesDto? = null

    /**
     * The JSON key is aggressive_events, not the property name.
     */
    @Json(name = "aggressive_events")
    var aggressiveEvents: List<AggressiveEvent>? = null

    /**
     * Class with Moshi support.
     */
    @JsonClass(generateAdapter = true)
    class AggressiveEvent {

        @Json
        var center: Point? = null

        @Json
        var description: String? = null
    }
}
