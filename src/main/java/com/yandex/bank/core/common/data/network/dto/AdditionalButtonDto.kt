package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Title and action are required; description, logo and themed_logo may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AdditionalButtonDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "themed_logo") val themedLogo: Themes<String>?,
    @Json(name = "action") val action: String,
)
