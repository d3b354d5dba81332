/*
 * Models a JSON object whose pan, cvv and agreement_id strings are all required and non-null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ClaimCardRequest(
    @Json(name = "pan")
    val pan: String,
    @Json(name = "cvv")
    val cvv: String,
    @Json(name = "agreement_id")
    val agreementId: String
)
