/*
 * Holds one car property as a Moshi model whose Kotlin names differ from its JSON keys through
 * @Json. For example, JSON "name" fills action, while "display_name" fills name. The three
 * booleans default to false and the other fields to null. actionColor is derived from action_color
 * on every read and takes no part in JSON.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.parseColor

@JsonClass(generateAdapter = true)
class CarProperty {
    @Json(name = "display_name")
    var name: String? = null

    @Json(name = "public_icon")
    var icon: String? = null

    @Json(name = "is_important")
    var important: Boolean = false

    @Json(name = "index")
    var id: Int? = null

    @Json(name = "show_during_session")
    var showDuringSession: Boolean = false

    @Json(name = "show_fullscreen")
    var showFullscreen: Boolean = false

    @Json(name = "action_progress_name")
    var progressName: String? = null

    @Json(name = "action_name")
    var actionName: String? = null

    @Json(name = "name")
    var action: String? = null

    @Json(name = "action_style")
    var style: String? = null

    /**
     * Has no name override, so its JSON key is its own spelling, action_color. The Int form is
     * exposed through actionColor below.
     */
    @Json
    var action_color: String? = null

    @Json
    var description: String? = null

    // Parsed from action_color; not serialized.
    @Json(ignore = true)
    val actionColor: Int?
        get() = action_color?.parseColor()
}
