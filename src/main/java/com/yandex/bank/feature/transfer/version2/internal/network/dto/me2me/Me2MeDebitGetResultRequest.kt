/*
 * Request body that sends a single transfer_id, serialized by Moshi.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitGetResultRequest(
    @Json(name = "transfer_id")
    val transferId: String
)
