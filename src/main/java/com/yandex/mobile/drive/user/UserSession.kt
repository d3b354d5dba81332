package com.yandex.mobile.drive.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * UserSessionJsonAdapter reads and writes the single key "flags" for this property.
 */
@d_2(generateAdapter = true)
class UserSession {
    @c_2
    var flags: Flags? = null

    @d_2(generateAdapter = true)
    class Flags {
        @c_2(name = "android_ble_api")
        var bleApi: String? = null
    }
}
