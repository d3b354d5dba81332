/*
 * Holds the particle_color of a spoiler as a Themes of String, which must be present.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SpoilerParamDto(
    @Json(name = "particle_color")
    val particleColor: Themes<String>,
)
