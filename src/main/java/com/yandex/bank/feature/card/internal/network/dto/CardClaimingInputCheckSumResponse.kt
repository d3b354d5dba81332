/*
 * Check-sum input rule carrying only a non-null violationMessage, read from the key
 * violation_message.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardClaimingInputCheckSumResponse(
    @Json(name = "violation_message")
    val violationMessage: String,
)
