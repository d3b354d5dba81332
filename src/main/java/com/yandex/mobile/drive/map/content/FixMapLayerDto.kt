/*
 * Holds a nullable Polygon area and a nullable finish point read from finish_point.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Polygon

@JsonClass(generateAdapter = true)
class FixMapLayerDto {
    var area: Polygon? = null

    @Json(name = "finish_point")
    var finishPoint: PointDto? = null
}
