/*
 * Full-screen image description read from JSON: a required mode, plus an optional asset name and
 * an optional Themes-wrapped string.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class CommunicationFullScreenImage(
    @Json(name = "mode") val mode: ImageMode,
    @Json(name = "asset_name") val assetName: String?,
    @Json(name = "image") val image: Themes<String>?
)
