/*
 * Holds one optional themed particle color from the "particle_color" JSON key, left null when the
 * key is missing.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class DivKitSpoilerCustomPropsDto(
    @Json(name = "particle_color") val particleColor: Themes<String>?
)
