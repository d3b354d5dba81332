/*
 * Describes a banner button: themed background and text colors, a label, and an optional label
 * shown while loading.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class NfcBannerButtonInfo(
    @Json(name = "background_color")
    val backgroundColor: Themes<String>,

    @Json(name = "text_color")
    val textColor: Themes<String>,

    @Json(name = "text")
    val text: String,

    @Json(name = "loading_text")
    val loadingText: String?
)
