/*
 * Holds the cards entry point payload as read from JSON. bank_logos and action are required, while
 * background_color, text and tooltip may be absent or null.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class CardsEntryPointDto(
    @Json(name = "bank_logos")
    val logos: List<Themes<String>>,
    @Json(name = "background_color")
    val backgroundColor: Themes<String>?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "action")
    val action: String,
    @Json(name = "tooltip")
    val tooltip: TooltipDto?,
)
