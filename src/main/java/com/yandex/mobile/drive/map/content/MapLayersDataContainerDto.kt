/*
 * Pairs a nullable layer string with nullable MapLayerDataDto contents.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapLayersDataContainerDto {

    @Json
    var data: MapLayerDataDto? = null

    @Json
    var layer: String? = null
}
