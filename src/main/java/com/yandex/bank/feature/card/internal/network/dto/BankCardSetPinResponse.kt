/*
 * Moshi-mapped reply to a set-PIN request that carries a status and an error. Either may be absent
 * from the JSON and then reads as null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.dto.ErrorResponseDto

@JsonClass(generateAdapter = true)
internal data class BankCardSetPinResponse(
    @Json(name = "status")
    val status: BankCardSetPinStatus?,
    @Json(name = "error")
    val error: ErrorResponseDto?
)
