/*
 * Moshi-mapped sheet button with required text and an optional deeplink string.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonSheetButton(
    @Json(name = "text") val text: String,
    @Json(name = "deeplink") val deeplink: String?
)
