package com.yandex.bank.feature.dashboard.internal.data.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * These JSON names must match the keys in ScreenItemJsonAdapter's options.
 */
@d_2(generateAdapter = true)
data class ScreenItem(
    @c_2(name = "divkit_data") val divKitData: DivDataDto,
    @c_2(name = "item_type") val itemType: String,
)
