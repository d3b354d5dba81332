/*
 * The body of the stories request, which Moshi writes as target and agreement_id. agreement_id may
 * be null.
 */
package com.yandex.bank.feature.stories.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoriesRequest(
    @Json(name = "target")
    val target: String,
    @Json(name = "agreement_id")
    val agreementId: String?,
)
