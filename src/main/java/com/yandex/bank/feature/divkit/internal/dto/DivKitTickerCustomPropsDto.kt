package com.yandex.bank.feature.divkit.internal.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * text and id are required; textColor may be absent or null.
 */
@d_2(generateAdapter = true)
data class DivKitTickerCustomPropsDto(
    @c_2(name = "text") val text: String,
    @c_2(name = "text_color") val textColor: Themes<String>?,
    @c_2(name = "id") val id: String
)
