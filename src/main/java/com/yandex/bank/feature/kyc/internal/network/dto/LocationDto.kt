package com.yandex.bank.feature.kyc.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * JSON key "lat" fills property lan; both coordinates are required.
 */
@d_2(generateAdapter = true)
internal data class LocationDto(
    @c_2(name = "lon") val lon: Double,
    @c_2(name = "lat") val lan: Double,
)
