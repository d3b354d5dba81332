package com.yandex.bank.sdk.network.dto.creditlimit

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * Both amounts are nullable, so either one may be absent or null.
 */
@d_2(generateAdapter = true)
data class CreditPlanLimit(
    @c_2(name = "remaining") val remaining: Money?,
    @c_2(name = "base") val base: Money?
)
