/*
 * Status reply model: status must match one of the three enum constant names, title and
 * description are required, and the two timeout texts, card_id and support_url may be null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetApplicationStatusResponse(
    @Json(name = "status") val status: Status,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "title_timeout") val titleTimeout: String?,
    @Json(name = "description_timeout") val descriptionTimeout: String?,
    @Json(name = "card_id") val cardId: String?,
    @Json(name = "support_url") val supportUrl: String?,
) {
    enum class Status {
        PROCESSING,
        SUCCESS,
        FAILED
    }
}
