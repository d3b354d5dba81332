package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferStatusDto

/**
 * Only status is required; title, description and widget may be absent or JSON null.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitResultDto(
    @c_2(name = "status")
    val status: TransferStatusDto,
    @c_2(name = "title")
    val title: String?,
    @c_2(name = "description")
    val description: String?,
    @c_2(name = "me2me_debit_auto_pull_widget")
    val widget: Me2MeDebitAutoPullWidgetDto?
)
