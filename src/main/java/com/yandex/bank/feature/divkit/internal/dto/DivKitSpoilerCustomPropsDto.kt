package com.yandex.bank.feature.divkit.internal.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * The only property is nullable, so an empty object fits this type.
 */
@d_2(generateAdapter = true)
data class DivKitSpoilerCustomPropsDto(
    @c_2(name = "particle_color") val particleColor: Themes<String>?
)
