/*
 * Moshi-mapped holder with one nullable location field, a PointDto.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.content.PointDto

@JsonClass(generateAdapter = true)
internal class ChangeVarsDto {

    @Json
    var location: PointDto? = null
}
