/*
 * Describes a violation record: three optional Float values, a Point, a name and a flag stored
 * under the JSON key "is_hard". Every field starts null.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point

@JsonClass(generateAdapter = true)
class ViolationDto {

    @Json
    var overspeed: Float? = null

    @Json
    var speed: Float? = null

    @Json
    var limit: Float? = null

    @Json
    var center: Point? = null

    @Json
    var name: String? = null

    @Json(name = "is_hard")
    var isHard: Boolean? = null
}
