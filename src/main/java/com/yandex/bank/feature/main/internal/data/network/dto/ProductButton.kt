/*
 * Moshi model of a product button: action is required, while text, text color and background
 * default to null when the JSON leaves them out.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class ProductButton(
    @Json(name = "action")
    val action: String,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "text_color")
    val textColor: Themes<String>? = null,
    @Json(name = "background")
    val background: Themes<String>? = null,
)
