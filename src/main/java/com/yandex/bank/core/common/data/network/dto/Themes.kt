/*
 * Holds one value of type T for the light theme and one for the dark.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Themes<T>(
    @Json(name = "light") val light: T,
    @Json(name = "dark") val dark: T,
)
