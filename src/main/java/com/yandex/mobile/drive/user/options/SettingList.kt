/*
 * Top-level wrapper holding one nullable Options object under the "options" key.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SettingList {
    @Json
    var options: Options? = null
}
