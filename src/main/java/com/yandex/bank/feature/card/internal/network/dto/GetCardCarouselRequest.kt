/*
 * JSON DTO whose agreement_id is optional and defaults to null when omitted.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCardCarouselRequest(
    @Json(name = "agreement_id") val agreementId: String? = null,
)
