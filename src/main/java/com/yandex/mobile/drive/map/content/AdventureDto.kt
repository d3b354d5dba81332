/*
 * Holds a nullable id, position, pin_icon and pin_name for one pin; id uses its property name as
 * its JSON key.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdventureDto {
    var id: String? = null

    @Json(name = "position")
    var position: PointDto? = null

    @Json(name = "pin_icon")
    var pinIcon: String? = null

    @Json(name = "pin_name")
    var pinName: String? = null
}
