package com.yandex.bank.sdk.network.dto.changephone

import Bb.c_2
import Bb.d_2

/**
 * Required field: the adapter throws when application_id is missing or null.
 */
@d_2(generateAdapter = true)
data class ChangePhoneApplicationStatusRequest(
    @c_2(name = "application_id")
    val applicationId: String
)
