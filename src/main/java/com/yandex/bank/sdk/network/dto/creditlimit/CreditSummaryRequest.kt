package com.yandex.bank.sdk.network.dto.creditlimit

import Bb.c_2
import Bb.d_2

/**
 * consumer_id is required. The adapter rejects it when it is missing or null.
 */
@d_2(generateAdapter = true)
data class CreditSummaryRequest(
    @c_2(name = "consumer_id") val consumerId: String
)
