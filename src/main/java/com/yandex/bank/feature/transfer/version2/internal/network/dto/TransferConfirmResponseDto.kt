/*
 * Immutable Moshi model of the transfer confirm response: a status and three strings (title,
 * description, request_id), all required and non-null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransferConfirmResponseDto(
    @Json(name = "status") val status: TransferStatusDto,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "request_id") val requestId: String
)
