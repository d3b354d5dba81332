package com.yandex.bank.sdk.network.dto.changephone

import Bb.c_2
import Bb.d_2

/**
 * The status property is read from and written as send_status; only it is required.
 */
@d_2(generateAdapter = true)
data class ChangePhoneSendCodeResponse(
    @c_2(name = "send_status")
    val status: SendStatus,

    @c_2(name = "masked_phone")
    val maskedPhone: String?,

    @c_2(name = "seconds")
    val seconds: Int?
) {

    enum class SendStatus {
        SUCCESS,
        STATUS_CONFLICT,
        UNKNOWN
    }
}
