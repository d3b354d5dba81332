/*
 * Geometry of one segment: the ordered Point list under "coordinates", null when absent.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point

@JsonClass(generateAdapter = true)
class SegmentGeometryDto {

    @Json
    var coordinates: List<Point>? = null
}
