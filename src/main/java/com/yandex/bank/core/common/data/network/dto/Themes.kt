package com.yandex.bank.core.common.data.network.dto

import Bb.JsonClass
import Bb.JsonName

/**
 * Both fields share type T, so one value adapter serves both light and dark.
 */
@JsonClass(generateAdapter = true)
data class Themes<T>(
    @JsonName(name = "light") val light: T,
    @JsonName(name = "dark") val dark: T,
)
