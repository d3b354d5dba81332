package com.yandex.bank.sdk.network.dto

import json.Json
import json.JsonClass

/**
 * Parsing fails if application_id is missing or null; unknown keys are skipped.
 */
@JsonClass(generateAdapter = true)
data class ApplicationStatusRequest(
    @Json(name = "application_id")
    val applicationId: String
)
