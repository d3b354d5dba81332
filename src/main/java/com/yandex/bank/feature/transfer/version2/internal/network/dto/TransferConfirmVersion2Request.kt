package com.yandex.bank.feature.transfer.version2.internal.network.dto

import Bb.c_2
import Bb.d_2

import com.yandex.bank.core.common.data.network.dto.HmacDto

/**
 * Every field is required and non-null when read back by the adapter.
 */
@d_2(generateAdapter = true)
internal data class TransferConfirmVersion2Request(
    @c_2(name = "transfer") val transferRequest: TransferRequest,
    @c_2(name = "check_id") val checkId: String,
    @c_2(name = "hmac") val hmac: HmacDto,
)
