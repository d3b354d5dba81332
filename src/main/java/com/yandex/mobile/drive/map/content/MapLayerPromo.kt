/*
 * Holds an icon, an optional iconNear and name, lat and lon coordinates and an id; the non-null
 * fields default to empty or zero.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapLayerPromo {
    var icon: String = ""

    @Json(name = "icon_near")
    var iconNear: String? = null
    var name: String? = null
    var lat: Double = 0.0
    var lon: Double = 0.0
    var id: String = ""
}
