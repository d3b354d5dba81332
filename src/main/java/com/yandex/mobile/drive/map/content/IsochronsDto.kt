/*
 * Holds a nullable duration and a nullable ScannerArea, read from keys with the same names.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.content.scanner.ScannerArea

@JsonClass(generateAdapter = true)
class IsochronsDto {
    var duration: Long? = null
    var isochrons: ScannerArea? = null
}
