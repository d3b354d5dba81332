/*
 * Data model for a background with a required color and an optional image that defaults to null
 * when JSON omits it.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
public data class Background(
    @Json(name = "image")
    val image: ThemedParameter<String>? = null,
    @Json(name = "color")
    val color: ThemedParameter<String>
)
