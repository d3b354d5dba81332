package com.yandex.bank.feature.banners.api.dto

import com.yandex.bank.core.common.data.network.dto.Themes

import json.JsonName
import json.JsonModel

/**
 * Nullable fields may be absent or null in JSON; every other field is required, and parsing fails
 * when it is missing.
 */
@JsonModel(generateAdapter = true)
internal data class Banner(
    @JsonName(name = "event_id") val eventId: String,
    @JsonName(name = "layout_id") val layoutId: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "message") val message: String,
    @JsonName(name = "button_text") val buttonText: String?,
    @JsonName(name = "button_action") val buttonAction: String?,
    @JsonName(name = "is_closable") val isClosable: Boolean,
    @JsonName(name = "themes") val themes: Themes<BannerTheme>,
    @JsonName(name = "size") val size: Size,
    @JsonName(name = "action") val action: String?,
) {

    /**
     * UNKNOWN has no counterpart in PromoBannerEntity.Size.
     */
    enum class Size {
        SMALL,
        MEDIUM,
        BIG,
        UNKNOWN,
    }
}
