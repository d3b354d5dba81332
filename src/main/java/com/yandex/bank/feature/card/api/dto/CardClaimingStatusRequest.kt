/*
 * Request body that carries one application id, serialized under the JSON key application_id.
 */
package com.yandex.bank.feature.card.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardClaimingStatusRequest(
    @Json(name = "application_id")
    val applicationId: String
)
