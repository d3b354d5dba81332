/*
 * Device screen resolution as two integers, stored under JSON keys points and px.
 */
package com.yandex.bank.core.common.data.network.dto.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenResolutionDto(
    @Json(name = "points")
    val points: Int,
    @Json(name = "px")
    val px: Int
)
