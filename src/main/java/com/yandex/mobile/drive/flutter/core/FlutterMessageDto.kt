package com.yandex.mobile.drive.flutter.core

import moshi.Json
import moshi.JsonClass

/**
 * Both fields stay null when their keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
class FlutterMessageDto {
    @Json
    var type: String? = null

    @Json
    var data: String? = null
}
