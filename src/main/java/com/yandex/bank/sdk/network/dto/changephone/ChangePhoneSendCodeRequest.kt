package com.yandex.bank.sdk.network.dto.changephone

import Bb.c_2
import Bb.d_2

/**
 * Same shape as the status request; the adapter rejects a missing or null application_id.
 */
@d_2(generateAdapter = true)
data class ChangePhoneSendCodeRequest(
    @c_2(name = "application_id")
    val applicationId: String
)
