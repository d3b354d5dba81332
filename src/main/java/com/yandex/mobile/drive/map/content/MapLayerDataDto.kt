/*
 * Groups the optional contents of a map layer: a car container, car parks and a fuelling station
 * container, all nullable.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapLayerDataDto {

    @Json
    var car: SingleCarContainerDto? = null

    @Json
    var carParks: CarParksDto? = null

    @Json
    var fuelingStation: FuelingStationContainerDto? = null
}
