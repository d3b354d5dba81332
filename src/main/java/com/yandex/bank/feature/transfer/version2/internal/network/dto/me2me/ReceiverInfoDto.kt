package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * Both name and phone are required and may not be null.
 */
@d_2(generateAdapter = true)
data class ReceiverInfoDto(
    @c_2(name = "name")
    val name: String,
    @c_2(name = "phone")
    val phone: String
)
