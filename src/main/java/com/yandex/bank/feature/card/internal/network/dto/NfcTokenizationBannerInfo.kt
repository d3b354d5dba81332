package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Response model for the NFC tokenization banner. Only description may be null or absent; every
 * other field is required.
 */
@JsonClass(generateAdapter = true)
internal data class NfcTokenizationBannerInfo(
    @JsonName("button")
    val button: NfcBannerButtonInfo,
    @JsonName("title")
    val title: String,
    @JsonName("description")
    val description: String?,
    @JsonName("title_color")
    val titleColor: Themes<String>,
    @JsonName("description_color")
    val descriptionColor: Themes<String>,
    @JsonName("background")
    val background: NfcBannerBackgroundInfo
)
