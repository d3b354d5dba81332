package com.yandex.bank.feature.divkit.internal.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Every property is nullable, so the type itself requires none of the three keys.
 */
@d_2(generateAdapter = true)
data class DivKitSpinnerCustomPropsDto(
    @c_2(name = "spinner_color") val spinnerColor: Themes<String>?,
    @c_2(name = "spinner_thickness") val spinnerThickness: Float?,
    @c_2(name = "circumference") val circumference: Float?
)
