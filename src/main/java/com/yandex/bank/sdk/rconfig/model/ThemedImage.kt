/*
 * Remote-config model pairing a light-theme and a dark-theme image string, both required.
 */
package com.yandex.bank.sdk.rconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ThemedImage(
    @field:Json(name = "light")
    val light: String,

    @field:Json(name = "dark")
    val dark: String
)
