package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * This serializes to a single application_id key, and the id must be non-null.
 * Parsing fails if application_id is missing or null; unknown keys are skipped.
 */
data class ApplicationStatusRequest(
    @Json(name = "application_id")
    val applicationId: String
)
