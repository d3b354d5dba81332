/*
 * Moshi-mapped holder for an optional show payload and an optional update number.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScannerDto {

    @Json
    var show: IsochronsDto? = null

    @Json
    var update: Long? = null
}
