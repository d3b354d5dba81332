/*
 * Moshi model for an auto-fund block. The on/off flag and the title are required, while the
 * description and info action may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AutoFundDataDto(
    @Json(name = "is_turned_on")
    val enabled: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "info_action")
    val infoAction: String?,
)
