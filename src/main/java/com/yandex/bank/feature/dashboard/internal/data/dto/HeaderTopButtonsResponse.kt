/*
 * Holds a header top button read from JSON, with required action, themed image and tag and no
 * alignment.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class HeaderTopButtonsResponse(
    @Json(name = "action") val action: String,
    @Json(name = "image") val image: Themes<String>,
    @Json(name = "tag") val tag: String
)
