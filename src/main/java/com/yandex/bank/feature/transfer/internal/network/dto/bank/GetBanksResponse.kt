package com.yandex.bank.feature.transfer.internal.network.dto.bank

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto

/**
 * banks must be present but may be an empty list; cursor may be null.
 */
@d_2(generateAdapter = true)
data class GetBanksResponse(
    @c_2(name = "cursor")
    val cursor: String?,
    @c_2(name = "banks")
    val banks: List<BankDto>
)
