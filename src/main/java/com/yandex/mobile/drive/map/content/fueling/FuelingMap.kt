/*
 * Models a fueling map payload: a map object listing stations, plus fuel type groups, each with a
 * tag name, a title and fuel type strings.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
class FuelingMap {
    @Json
    var map: Map? = null

    @Json(name = "fuel_types")
    var fuelTypes: List<FuelTypeDto>? = null

    @JsonClass(
        generateAdapter = true,
    )
    class Map {
        @Json
        var stations: List<Station>? = null
    }

    @JsonClass(
        generateAdapter = true,
    )
    class FuelTypeDto {
        @Json(name = "tag_name")
        var tagName: String? = null

        /**
         * JSON key tag_hr_name fills the property title.
         */
        @Json(name = "tag_hr_name")
        var title: String? = null

        @Json(name = "fuel_types")
        var types: List<String>? = null
    }
}
