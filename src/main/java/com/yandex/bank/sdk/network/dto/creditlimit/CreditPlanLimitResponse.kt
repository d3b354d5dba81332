package com.yandex.bank.sdk.network.dto.creditlimit

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

/**
 * Unlike CreditPlanLimit, both amounts are required. The adapter throws when either is missing or
 * null.
 */
@d_2(generateAdapter = true)
data class CreditPlanLimitResponse(
    @c_2(name = "remaining") val remaining: MoneyCommonResponse,
    @c_2(name = "base") val base: MoneyCommonResponse
)
