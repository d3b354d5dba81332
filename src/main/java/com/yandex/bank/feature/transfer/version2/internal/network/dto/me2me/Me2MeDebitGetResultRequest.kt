package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * transfer_id is required and non-null, with no default.
 */
@d_2(generateAdapter = true)
internal data class Me2MeDebitGetResultRequest(
    @c_2(name = "transfer_id")
    val transferId: String
)
