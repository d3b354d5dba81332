/*
 * Holds a connection type and a carrier name, both nullable, which Moshi reads from JSON and
 * writes back to it.
 */
package com.yandex.mobile.drive.flutter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConnectivityInfo {
    @Json(name = "connection_type")
    var connectionType: String? = null

    @Json
    var carrier: String? = null
}
