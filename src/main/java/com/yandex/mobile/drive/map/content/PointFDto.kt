/*
 * An open pair of nullable x and y doubles.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PointFDto {
    var x: Double? = null
    var y: Double? = null
}
