/*
 * Models a JSON object with one optional application_id string that may be missing or null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ClaimCardResponse(
    @Json(name = "application_id")
    val applicationId: String?
)
