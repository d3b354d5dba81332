package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

/**
 * Every field is non-null, so the adapter rejects a response missing any of them.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitResultPageDto(
    @c_2(name = "header")
    val header: PageHeaderDto,
    @c_2(name = "bank_info")
    val bankInfo: BankDto,
    @c_2(name = "title")
    val title: String,
    @c_2(name = "description")
    val description: String
)
