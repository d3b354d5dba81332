package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@d_2(generateAdapter = true)
open class Model {
    @c_2
    var code: String? = null

    @c_2
    var name: String? = null

    @c_2(name = "short_name")
    var shortName: String? = null

    /**
     * Derived from shortName and name. ModelJsonAdapter neither reads nor writes it.
     */
    @c_2(ignore = true)
    val shortNameOrName: String?
        get() {
            // A blank short name counts as missing: for "" or "  " the result is name, which may
            // itself be null.
            if (shortName?.isNotBlank() == true) {
                return shortName
            }
            return name
        }

    @c_2(name = "image_large_url")
    var iconLarge: String? = null

    @c_2(name = "image_small_url")
    var iconSmall: String? = null

    @c_2(name = "image_angle_url")
    var iconAngle: String? = null

    @c_2(name = "fuel_icon_url")
    var iconFuel: String? = null

    @c_2(name = "second_fuel_icon_url")
    var iconSecondFuel: String? = null

    @c_2(name = "image_map_url_3x")
    var carPin: String? = null

    @c_2(name = "image_pin_url_3x")
    var dotPin: String? = null

    @c_2(name = "fuel_cap_side")
    var fuelCapSide: String? = null

    @c_2(name = "z_index")
    var zIndex: Float? = null

    @c_2(name = "visual")
    var visual: Any? = null
}
