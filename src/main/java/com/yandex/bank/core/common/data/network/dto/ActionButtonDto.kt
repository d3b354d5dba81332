/*
 * Moshi-mapped button with a required label and an optional action string.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionButtonDto(
    @Json(name = "text") val text: String,
    @Json(name = "action") val action: String?,
)
