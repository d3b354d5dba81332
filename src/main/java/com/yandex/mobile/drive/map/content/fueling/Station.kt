package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point
import java.io.Serializable

@d_2(
    generateAdapter = true,
)
class Station : Serializable {
    @c_2
    var name: String? = null

    @c_2
    var columns: List<Column>? = null

    @c_2
    var location: Point? = null

    @c_2
    var address: String? = null

    @c_2(name = "fuel_types")
    var fuelTypes: Set<String>? = null

    /**
     * Never null. An absent id key leaves this initial value, and an explicit null is rejected.
     */
    @c_2
    var id: String = ""
}
