package com.yandex.bank.feature.transfer.version2.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * All four fields are required; the adapter rejects nulls and absent keys.
 */
@d_2(generateAdapter = true)
internal data class TransferConfirmResponseDto(
    @c_2(name = "status") val status: TransferStatusDto,
    @c_2(name = "title") val title: String,
    @c_2(name = "description") val description: String,
    @c_2(name = "request_id") val requestId: String
)
