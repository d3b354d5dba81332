/*
 * Holds one non-null transfer identifier, written and read under the JSON key transfer_id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransferGetResultRequest(
    @Json(name = "transfer_id") val transferId: String,
)
