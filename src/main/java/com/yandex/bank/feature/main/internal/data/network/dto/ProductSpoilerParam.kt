/*
 * Spoiler styling read from JSON, holding one required themed particle color string under
 * particle_color.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class ProductSpoilerParam(
    @Json(name = "particle_color")
    val particleColor: Themes<String>,
)
