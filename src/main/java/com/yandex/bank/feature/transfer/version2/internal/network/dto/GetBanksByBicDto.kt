/*
 * Models a JSON object with optional "error_hint" and "banks" fields; both are nullable, so absent
 * keys decode to null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetBanksByBicDto(
    @Json(name = "error_hint")
    val errorHint: String?,
    @Json(name = "banks")
    val banks: List<TransferBankByBicDto>?
)
