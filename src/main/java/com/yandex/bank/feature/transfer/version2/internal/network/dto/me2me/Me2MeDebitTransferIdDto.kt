package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * Holds one required transfer_id; a response without it fails to parse.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitTransferIdDto(
    @c_2(name = "transfer_id")
    val transferId: String
)
