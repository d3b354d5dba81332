package com.yandex.mobile.drive.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * UserSessionJsonAdapter reads and writes the single key "flags" for this property.
 */
@JsonClass(generateAdapter = true)
class UserSession {
    @Json
    var flags: Flags? = null

    @JsonClass(generateAdapter = true)
    class Flags {
        @Json(name = "android_ble_api")
        var bleApi: String? = null
    }
}
