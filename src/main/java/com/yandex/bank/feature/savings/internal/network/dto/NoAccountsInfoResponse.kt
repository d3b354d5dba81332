/*
 * Holds a response with a title, button text, action and themed image, all required, plus an
 * optional description; its JSON names use snake_case, such as button_text.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class NoAccountsInfoResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "button_text")
    val buttonText: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "image")
    val image: Themes<String>,
)
