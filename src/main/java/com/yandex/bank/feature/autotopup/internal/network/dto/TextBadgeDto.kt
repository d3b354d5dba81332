/*
 * Badge data read from JSON: a required themed icon of strings and an optional action string that
 * stays null when absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class TextBadgeDto(
    @Json(name = "icon")
    val icon: Themes<String>,
    @Json(name = "action")
    val action: String?
)
