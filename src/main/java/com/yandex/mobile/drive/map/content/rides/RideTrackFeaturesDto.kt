/*
 * Holds the list of SegmentDto read from a JSON "features" array; it starts empty, never null.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RideTrackFeaturesDto {

    @Json
    var features: List<SegmentDto> = emptyList()
}
