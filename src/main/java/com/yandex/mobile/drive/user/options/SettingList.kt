package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@d_2(generateAdapter = true)
class SettingList {
    /**
     * Stored under the key "options", the literal used by SettingListJsonAdapter.
     */
    @c_2
    var options: Options? = null
}
