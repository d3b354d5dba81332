package com.yandex.bank.feature.accountdetails.internal.network.dto

import Bb.c_2
import Bb.d_2

/**
 * The JSON key is agreement_id. AccountDetailsRequestJsonAdapter reads and writes exactly this one
 * field.
 */
@d_2(generateAdapter = true)
internal data class AccountDetailsRequest(
    @c_2(name = "agreement_id")
    val agreementId: String
)
