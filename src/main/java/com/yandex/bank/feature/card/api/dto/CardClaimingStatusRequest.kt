package com.yandex.bank.feature.card.api.dto

import json.Json
import json.JsonClass

/**
 * Wire key is application_id; reading fails if it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class CardClaimingStatusRequest(
    @Json(name = "application_id")
    val applicationId: String
)
