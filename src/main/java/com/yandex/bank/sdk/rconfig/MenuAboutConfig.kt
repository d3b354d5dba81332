/*
 * Describes a menu as a required list of items, each with a required action string and a title
 * Text, all mapped by generated Moshi adapters.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.text.Text

@JsonClass(generateAdapter = true)
internal data class MenuAboutConfig(
    @Json(name = "menu")
    val menuItems: List<AboutItem>
) {

    @JsonClass(generateAdapter = true)
    internal data class AboutItem(
        @Json(name = "action")
        val action: String,
        @Json(name = "title")
        val title: Text
    )
}
