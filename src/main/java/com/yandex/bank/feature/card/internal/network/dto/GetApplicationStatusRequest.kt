/*
 * Single-field JSON DTO holding the required application_id string under its snake_case key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetApplicationStatusRequest(
    @Json(name = "application_id") val applicationId: String,
)
