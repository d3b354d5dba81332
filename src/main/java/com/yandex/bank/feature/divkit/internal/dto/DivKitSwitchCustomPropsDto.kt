package com.yandex.bank.feature.divkit.internal.dto

import Bb.c_2
import Bb.d_2

/**
 * Both flags are non-null, and the adapter rejects a missing or null value.
 */
@d_2(generateAdapter = true)
data class DivKitSwitchCustomPropsDto(
    @c_2(name = "is_checked") val isChecked: Boolean,
    @c_2(name = "is_enabled") val isEnabled: Boolean
)
