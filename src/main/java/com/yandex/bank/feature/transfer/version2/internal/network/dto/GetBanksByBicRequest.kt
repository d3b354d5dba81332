package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bic is non-null, so the JSON must always carry it.
 */
@JsonClass(generateAdapter = true)
internal data class GetBanksByBicRequest(
    @Json(name = "bic")
    val bic: String
)
