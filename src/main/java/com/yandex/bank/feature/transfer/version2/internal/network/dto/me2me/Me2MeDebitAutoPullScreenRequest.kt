package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * bankId is required, while agreementId may be absent or null.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitAutoPullScreenRequest(
    @c_2(name = "bank_id") val bankId: String,
    @c_2(name = "agreement_id") val agreementId: String?
)
