/*
 * One track segment: an optional integer id, its properties and its geometry, each null until set
 * by parsing.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentDto {

    @Json
    var id: Int? = null

    @Json
    var properties: SegmentProperties? = null

    @Json
    var geometry: SegmentGeometryDto? = null
}
