/*
 * Result of a send-code call: an OK or FAILED status, an optional hint, a RETRY or SUPPORT action
 * and a support URL, and seconds, which defaults to 0.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApplicationSendCodeResponse(
    @Json(name = "status")
    val status: Status,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "action")
    val action: Action?,
    @Json(name = "seconds")
    val seconds: Int = 0,
    @Json(name = "support_url")
    val supportUrl: String?
) {
    enum class Status {
        OK, FAILED
    }

    enum class Action {
        RETRY, SUPPORT,
    }
}
