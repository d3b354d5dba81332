/*
 * Holds one JSON object with a required action string, an image wrapped in Themes, and a tag
 * string.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class HeaderTopButtonsResponse (
    @Json(name = "action") val action: String,
    @Json(name = "image") val image: Themes<String>,
    @Json(name = "tag") val tag: String,
)
