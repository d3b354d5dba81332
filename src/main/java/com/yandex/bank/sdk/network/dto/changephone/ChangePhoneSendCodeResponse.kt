/*
 * Models a send-code response where the JSON key send_status maps to the required status, while
 * maskedPhone and seconds may be null.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneSendCodeResponse(
    @Json(name = "send_status")
    val status: SendStatus,

    @Json(name = "masked_phone")
    val maskedPhone: String?,

    @Json(name = "seconds")
    val seconds: Int?
) {

    enum class SendStatus {
        SUCCESS,
        STATUS_CONFLICT,
        UNKNOWN
    }
}
