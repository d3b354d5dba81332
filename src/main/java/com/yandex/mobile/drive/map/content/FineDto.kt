/*
 * Violation coordinates of a fine, read from violation_latitude and violation_longitude as
 * nullable doubles.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FineDto {
    @Json(name = "violation_latitude")
    var lat: Double? = null

    @Json(name = "violation_longitude")
    var lng: Double? = null
}
