/*
 * Holds a response body with one required field, read from the JSON key "result" as a
 * TransferResult.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.TransferResult

@JsonClass(generateAdapter = true)
internal data class ConfirmResponseWithout2fa(
    @Json(name = "result") val result: TransferResult,
)
