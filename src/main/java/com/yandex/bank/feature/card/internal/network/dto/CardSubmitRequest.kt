/*
 * Moshi model for the card submit request body, holding two required strings: application_id and
 * agreement_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardSubmitRequest(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "agreement_id") val agreementId: String,
)
