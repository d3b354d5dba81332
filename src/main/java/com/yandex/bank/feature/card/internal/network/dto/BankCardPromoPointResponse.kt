package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * text and iconUrl must be present and non-null. iconUrlThemed may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BankCardPromoPointResponse(
    @JsonName(name = "text")
    val text: String,
    @JsonName(name = "icon_url")
    val iconUrl: String,
    @JsonName(name = "icon_url_themed")
    val iconUrlThemed: Themes<String>?
)
