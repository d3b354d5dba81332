/*
 * Holds a point as nullable lat and lon doubles; the class is open for subclassing.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PointDto {

    @Json
    var lat: Double? = null

    @Json
    var lon: Double? = null
}
