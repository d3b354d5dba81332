/*
 * Moshi body for confirming a transfer: the transfer payload plus an optional check_id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransferConfirmRequest(
    @Json(name = "transfer") val transferRequest: TransferRequest,
    @Json(name = "check_id") val checkId: String?,
)
