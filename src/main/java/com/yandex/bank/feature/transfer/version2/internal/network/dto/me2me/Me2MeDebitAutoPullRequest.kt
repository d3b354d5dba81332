package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * bankId is non-null, so the adapter rejects JSON where bank_id is missing or null.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitAutoPullRequest(
    @c_2(name = "bank_id") val bankId: String
)
