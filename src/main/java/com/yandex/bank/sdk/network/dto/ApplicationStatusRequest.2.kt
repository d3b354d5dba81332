package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails if application_id is missing or null; unknown keys are skipped.
 */
@JsonClass(generateAdapter = true)
data class ApplicationStatusRequest(
    @Json(name = "application_id")
    val applicationId: String
)
