package com.yandex.mobile.drive.map.content.fueling

import Bb.c_2
import Bb.d_2
import java.io.Serializable

@d_2(
    generateAdapter = true,
)
/**
 * Serializable because Station is, and Station holds a list of these.
 */
class Column : Serializable {
    @c_2
    var id: String? = null
}
