/*
 * Carries a message type and its data string, both nullable, for conversion to and from JSON by
 * Moshi.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlutterMessageDto {
    @Json
    var type: String? = null

    @Json
    var data: String? = null
}
