/*
 * Wraps the single required transfer_id string that identifies a me2me debit transfer.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me2MeDebitTransferIdDto(
    @Json(name = "transfer_id")
    val transferId: String
)
