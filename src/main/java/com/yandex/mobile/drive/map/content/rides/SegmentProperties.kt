/*
 * Wraps the single optional violation record attached to a track segment.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentProperties {

    @Json
    var violation: ViolationDto? = null
}
