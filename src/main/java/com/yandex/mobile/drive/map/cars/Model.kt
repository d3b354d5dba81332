/*
 * Holds a model's code, names, image URLs, fuel cap side, z_index and a free-form visual value as
 * mutable nullable properties. The @Json names map these properties to their JSON keys, and
 * ModelJsonAdapter reads and writes them.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
open class Model {
    @Json
    var code: String? = null

    @Json
    var name: String? = null

    @Json(name = "short_name")
    var shortName: String? = null

    /**
     * Excluded from JSON. Returns shortName when it contains non-blank text, and otherwise returns
     * name. For example, a shortName of "  " with a name of "Sedan" gives "Sedan".
     */
    @Json(ignore = true)
    val shortNameOrName: String?
        get() {
            if (shortName?.isNotBlank() == true) {
                return shortName
            }
            return name
        }

    @Json(name = "image_large_url")
    var iconLarge: String? = null

    @Json(name = "image_small_url")
    var iconSmall: String? = null

    @Json(name = "image_angle_url")
    var iconAngle: String? = null

    @Json(name = "fuel_icon_url")
    var iconFuel: String? = null

    @Json(name = "second_fuel_icon_url")
    var iconSecondFuel: String? = null

    @Json(name = "image_map_url_3x")
    var carPin: String? = null

    @Json(name = "image_pin_url_3x")
    var dotPin: String? = null

    @Json(name = "fuel_cap_side")
    var fuelCapSide: String? = null

    @Json(name = "z_index")
    var zIndex: Float? = null

    @Json(name = "visual")
    var visual: Any? = null
}
