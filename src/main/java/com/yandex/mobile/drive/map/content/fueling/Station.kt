/*
 * Serializable record of one fueling station with name, address, location point, columns, a set of
 * fuel type strings and a non-null id.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point
import java.io.Serializable

@JsonClass(
    generateAdapter = true,
)
class Station : Serializable {
    @Json
    var name: String? = null

    @Json
    var columns: List<Column>? = null

    @Json
    var location: Point? = null

    @Json
    var address: String? = null

    @Json(name = "fuel_types")
    var fuelTypes: Set<String>? = null

    @Json
    var id: String = ""
}
