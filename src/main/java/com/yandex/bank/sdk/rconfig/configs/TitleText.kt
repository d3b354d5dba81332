/*
 * Pairs a title string with a themed colour; the colour is read from the JSON key color into
 * textColor.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class TitleText(
    @field:Json(name = "text") val text: String,
    @field:Json(name = "color") val textColor: ThemedParameter<String>
)
