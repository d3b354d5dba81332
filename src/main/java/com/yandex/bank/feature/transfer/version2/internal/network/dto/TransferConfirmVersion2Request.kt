/*
 * Moshi request body for confirming a transfer: the nested transfer request, a check_id string and
 * an HmacDto, each required and non-null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.HmacDto

@JsonClass(generateAdapter = true)
internal data class TransferConfirmVersion2Request(
    @Json(name = "transfer") val transferRequest: TransferRequest,
    @Json(name = "check_id") val checkId: String,
    @Json(name = "hmac") val hmac: HmacDto,
)
