package com.yandex.bank.feature.autotopup.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * Only enabled and title are required. description and infoAction may be absent or null in JSON.
 */
@d_2(generateAdapter = true)
internal data class AutoFundDataDto(
    @c_2(name = "is_turned_on")
    val enabled: Boolean,
    @c_2(name = "title")
    val title: String,
    @c_2(name = "description")
    val description: String?,
    @c_2(name = "info_action")
    val infoAction: String?,
)
