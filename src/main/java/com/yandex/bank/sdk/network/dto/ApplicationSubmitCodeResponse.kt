/*
 * Result of submitting a code: a required status, plus hint and support_url that may be absent or
 * null when parsed.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationSubmitCodeResponse(
    @Json(name = "status")
    val status: Status,

    @Json(name = "hint")
    val hint: String?,

    @Json(name = "support_url")
    val supportUrl: String?
) {
    enum class Status {
        OK,
        FAILED
    }
}
