package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import Bb.c_2
import Bb.d_2

/**
 * receiver_phone is required; cursor and limit default to null when absent.
 */
@d_2(generateAdapter = true)
data class GetSuggestedBanksRequest(
    @c_2(name = "receiver_phone")
    val receiverPhone: String,
    @c_2(name = "agreement_id")
    val agreementId: String?,
    @c_2(name = "device_id")
    val deviceId: String?,
    @c_2(name = "cursor")
    val cursor: String? = null,
    @c_2(name = "limit")
    val limit: String? = null,
)
