/*
 * Holds one button's text, action string and two Themes<String> color values, all non-nullable.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
public data class RegistrationApplicationButtons(
    @Json(name = "text")
    val text: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "text_color")
    val textColor: Themes<String>,
    @Json(name = "background_color")
    val backgroundColor: Themes<String>
)
