package com.yandex.bank.sdk.network.dto.creditlimit

import Bb.c_2
import Bb.d_2

/**
 * Either summary may be absent, and a response with both null is still valid.
 */
@d_2(generateAdapter = true)
data class CreditsSummaryResponse(
    @c_2(name = "pos_credit") val posCredit: PosCreditSummaryResponse?,
    @c_2(name = "split_credit") val splitCredit: SplitCreditSummaryResponse?
)
