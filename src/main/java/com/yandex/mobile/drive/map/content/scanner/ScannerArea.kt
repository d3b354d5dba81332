/*
 * Holds areas read from JSON, each a duration with a list of points, and turns them into map
 * polygons keyed by duration. The area array is set first, usually by the JSON adapter, and
 * fillPolygons then reads it and writes polygons, which is kept out of JSON.
 */
package com.yandex.mobile.drive.map.content.scanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import errors.report
import geometry.InnerRings

@JsonClass(generateAdapter = true)
class ScannerArea {

    @Json
    var area: Array<TimeArea>? = null

    @Json(ignore = true)
    val polygons = hashMapOf<Long, Polygon>()

    // Builds a polygon for every area with at least three points, keyed by its duration.
    fun fillPolygons() {
        area?.forEach { area ->
            try {
                val coordinates = area?.coords
                if (coordinates != null && coordinates.size > 2 && area.duration != null) {
                    val areaPolygon = Polygon(LinearRing(coordinates), listOf(InnerRings.create()))
                    // Two areas with the same duration share a key, so the later one in the array
                    // replaces the earlier, and entries are added or replaced but never cleared.
                    polygons[area.duration!!] = areaPolygon
                }
            } catch (ex: Throwable) {
                // A failure on one area is reported and skipped, and the loop goes on with the
                // next area.
                AssertionError("failed to fill polygons", ex).report()
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class TimeArea {
        var duration: Long? = null
        var coords: List<Point>? = null
    }

}
