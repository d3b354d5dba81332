/*
 * Holds the data of an NFC tokenization banner read from one JSON object, mapping each snake_case
 * key to a property.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Only description may be null or absent; the adapter rejects any other missing or null key.
 */
@JsonClass(generateAdapter = true)
internal data class NfcTokenizationBannerInfo(
    @Json(name = "button")
    val button: NfcBannerButtonInfo,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "title_color")
    val titleColor: Themes<String>,
    @Json(name = "description_color")
    val descriptionColor: Themes<String>,
    @Json(name = "background")
    val background: NfcBannerBackgroundInfo
)
