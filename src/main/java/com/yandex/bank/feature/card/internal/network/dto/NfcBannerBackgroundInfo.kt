/*
 * Describes a banner background with a required themed color (JSON "color") and an optional themed
 * image (JSON "image") that may be null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class NfcBannerBackgroundInfo(
    @Json(name = "color")
    val backgroundColor: Themes<String>,

    @Json(name = "image")
    val backgroundImage: Themes<String>?,
)
