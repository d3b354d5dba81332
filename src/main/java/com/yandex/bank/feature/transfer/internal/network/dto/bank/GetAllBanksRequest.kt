package com.yandex.bank.feature.transfer.internal.network.dto.bank

import Bb.c_2
import Bb.d_2

/**
 * transferId is required when parsing; cursor may be absent or null.
 */
@d_2(generateAdapter = true)
data class GetAllBanksRequest(
    @c_2(name = "transfer_id")
    val transferId: String,
    @c_2(name = "cursor")
    val cursor: String?
)
