package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@d_2(
    generateAdapter = true,
)
class FuelingMap {
    @c_2
    var map: Map? = null

    /**
     * Same JSON key as FuelTypeDto.types, but with a different element type.
     */
    @c_2(name = "fuel_types")
    var fuelTypes: List<FuelTypeDto>? = null

    @d_2(
        generateAdapter = true,
    )
    /**
     * Inside FuelingMap, the name Map refers to this class, not kotlin.collections.Map.
     */
    class Map {
        @c_2
        var stations: List<Station>? = null
    }

    @d_2(
        generateAdapter = true,
    )
    class FuelTypeDto {
        @c_2(name = "tag_name")
        var tagName: String? = null

        @c_2(name = "tag_hr_name")
        var title: String? = null

        @c_2(name = "fuel_types")
        var types: List<String>? = null
    }
}
