package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import Bb.c_2
import Bb.d_2

/**
 * banks is required; cursor and transfer_id may be missing or null.
 */
@d_2(generateAdapter = true)
data class GetBanksResponseDto(
    @c_2(name = "banks")
    val banks: List<BankWithActionDto>,
    @c_2(name = "cursor")
    val cursor: String?,
    @c_2(name = "transfer_id")
    val transferId: String?
)
