/*
 * Holds spinner styling read from JSON: a themed color plus thickness and circumference floats,
 * each of which may be absent or null.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class DivKitSpinnerCustomPropsDto(
    @Json(name = "spinner_color") val spinnerColor: Themes<String>?,
    @Json(name = "spinner_thickness") val spinnerThickness: Float?,
    @Json(name = "circumference") val circumference: Float?
)
