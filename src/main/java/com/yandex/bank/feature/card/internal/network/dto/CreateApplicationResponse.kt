/*
 * Holds the create-application reply; Moshi maps three required strings from snake_case JSON keys.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateApplicationResponse(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
)
