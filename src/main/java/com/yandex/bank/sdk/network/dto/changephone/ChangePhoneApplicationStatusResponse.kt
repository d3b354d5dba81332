package com.yandex.bank.sdk.network.dto.changephone

import Bb.c_2
import Bb.d_2

/**
 * Only status is required; title, description and support_url may be absent or null in the JSON.
 */
@d_2(generateAdapter = true)
data class ChangePhoneApplicationStatusResponse(
    @c_2(name = "status")
    val status: ChangePhoneStatus,

    @c_2(name = "title")
    val title: String?,

    @c_2(name = "description")
    val description: String?,

    @c_2(name = "support_url")
    val supportUrl: String?
) {

    enum class ChangePhoneStatus {
        PROCESSING,
        READY_FOR_CONFIRMATION,
        SUCCESS,
        FAILED,
        UNKNOWN
    }
}
