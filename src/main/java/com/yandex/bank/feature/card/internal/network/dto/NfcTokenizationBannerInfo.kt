package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Response model for the NFC tokenization banner. Only description may be null or absent; every
 * other field is required.
 */
@JsonClass(generateAdapter = true)
internal data class NfcTokenizationBannerInfo(
    @Json("button")
    val button: NfcBannerButtonInfo,
    @Json("title")
    val title: String,
    @Json("description")
    val description: String?,
    @Json("title_color")
    val titleColor: Themes<String>,
    @Json("description_color")
    val descriptionColor: Themes<String>,
    @Json("background")
    val background: NfcBannerBackgroundInfo
)
