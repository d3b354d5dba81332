/*
 * Describes the JSON shape of one banner, with snake_case keys mapped through @Json. Ids, title,
 * message, closability, themes and size are required, while button text, button action and action
 * may be null.
 */
package com.yandex.bank.feature.banners.api.dto

import com.yandex.bank.core.common.data.network.dto.Themes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "event_id") val eventId: String,
    @Json(name = "layout_id") val layoutId: String,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "button_text") val buttonText: String?,
    @Json(name = "button_action") val buttonAction: String?,
    @Json(name = "is_closable") val isClosable: Boolean,
    @Json(name = "themes") val themes: Themes<BannerTheme>,
    @Json(name = "size") val size: Size,
    @Json(name = "action") val action: String?,
) {

    /**
     * Has UNKNOWN in addition to the three sizes of PromoBannerEntity.Size.
     */
    enum class Size {
        SMALL,
        MEDIUM,
        BIG,
        UNKNOWN,
    }
}
