package com.yandex.mobile.drive.user.options

import Bb.c_2
import Bb.d_2

@d_2(generateAdapter = true)
class SettingList {
    /**
     * Stored under the key "options", the literal used by SettingListJsonAdapter.
     */
    @c_2
    var options: Options? = null
}
