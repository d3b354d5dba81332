/*
 * Holds a transfer outcome parsed from JSON: a required status of SUCCESS, PROCESSING or FAILED,
 * plus required message and description strings.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransferResult(
    @Json(name = "status") val status: Status,
    @Json(name = "message") val message: String,
    @Json(name = "description") val description: String
) {

    enum class Status {
        SUCCESS,
        PROCESSING,
        FAILED
    }
}
