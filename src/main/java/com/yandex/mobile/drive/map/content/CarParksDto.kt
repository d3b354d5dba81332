/*
 * Holds one nullable style string for car parks in JSON.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarParksDto {

    @Json
    var style: String? = null
}
