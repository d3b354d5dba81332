/*
 * Holds the JSON reply of a bank check: a required lookup status plus an optional receiver name,
 * error text and request id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BankCheckResultDto(
    @Json(name = "status")
    val status: Status,
    @Json(name = "receiver_name")
    val receiverName: String?,
    @Json(name = "error")
    val error: String?,
    @Json(name = "request_id")
    val requestId: String?,
) {
    internal enum class Status {
        PENDING,
        FOUND,
        NOT_FOUND,
    }
}
