package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * A missing or null application_id decodes to null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class ClaimCardResponse(
    @JsonName(name = "application_id")
    val applicationId: String?
)
