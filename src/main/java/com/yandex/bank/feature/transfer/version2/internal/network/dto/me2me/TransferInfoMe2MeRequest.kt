package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * Carries a single required permission_request_id that is never null.
 */
@d_2(generateAdapter = true)
data class TransferInfoMe2MeRequest(
    @c_2(name = "permission_request_id")
    val permissionRequestId: String
)
