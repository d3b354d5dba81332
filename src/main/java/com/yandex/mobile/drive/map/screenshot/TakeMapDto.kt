/*
 * Holds JSON fields for an id, a width, a height, a car pin with its latitude and longitude, and a
 * show_track flag. Every field is nullable except showTrack, which defaults to true.
 */
package com.yandex.mobile.drive.map.screenshot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TakeMapDto {
    @Json
    var id: String? = null

    @Json
    var width: Int? = null

    @Json
    var height: Int? = null

    @Json(name = "car_pin")
    var carPin: String? = null

    @Json(name = "car_latitude")
    var carLatitude: Double? = null

    @Json(name = "car_longitude")
    var carLongitude: Double? = null

    @Json(name = "show_track")
    var showTrack: Boolean = true
}
