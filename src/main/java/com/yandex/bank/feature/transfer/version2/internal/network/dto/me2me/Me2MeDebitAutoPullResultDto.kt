package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * description is non-null, so JSON where it is missing or null is rejected.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitAutoPullResultDto(
    @c_2(name = "description") val description: String
)
