/*
 * Server reply about card claiming: a required status and a public card id that may be null.
 */
package com.yandex.bank.feature.card.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardClaimingStatusResponse(
    @Json(name = "status")
    val status: Status,
    @Json(name = "public_card_id")
    val cardId: String?,
) {

    enum class Status {
        FAILED, SUCCESS, PROCESSING
    }
}
