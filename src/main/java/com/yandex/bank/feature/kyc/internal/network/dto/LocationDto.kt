/*
 * Moshi-serializable coordinate pair; the property lan is carried under the JSON key "lat".
 */
package com.yandex.bank.feature.kyc.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LocationDto(
    @Json(name = "lon") val lon: Double,
    @Json(name = "lat") val lan: Double,
)
