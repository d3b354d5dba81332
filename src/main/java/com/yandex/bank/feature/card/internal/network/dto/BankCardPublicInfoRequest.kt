/*
 * Request body carrying an optional card_id and agreement_id, each defaulting to null when
 * omitted.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCardPublicInfoRequest(
    @Json(name = "card_id") val cardId: String? = null,
    @Json(name = "agreement_id") val agreementId: String? = null,
)
