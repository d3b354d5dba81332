/*
 * Ride message data: the ride session, its fines, a track flag, a car image and car coordinates.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.content.rides.HistorySessionDto

@JsonClass(generateAdapter = true)
class RideMessageDto {
    var ride: HistorySessionDto? = null
    var fines: List<FineDto>? = null

    /**
     * Defaults to true when no other value is assigned.
     */
    @Json(name = "show_track")
    var showTrack: Boolean = true

    @Json(name = "car_image")
    var carImage: String? = null

    @Json(name = "car_point_latitude")
    var carPointLatitude: Double? = null

    @Json(name = "car_point_longitude")
    var carPointLongitude: Double? = null
}
