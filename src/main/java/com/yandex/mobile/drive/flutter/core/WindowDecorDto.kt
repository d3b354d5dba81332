/*
 * Describes the status bar icon color, navigation bar icon color and navigation bar color as
 * nullable strings mapped to snake_case JSON keys.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WindowDecorDto {
    @Json(name = "status_bar_icons_color")
    var statusBarIconsColor: String? = null

    @Json(name = "navigation_bar_icons_color")
    var navigationBarIconsColor: String? = null

    @Json(name = "navigation_bar_color")
    var navigationBarColor: String? = null
}
