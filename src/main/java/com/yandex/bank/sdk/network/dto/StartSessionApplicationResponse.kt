/*
 * Holds the reply Moshi reads from a JSON object with application_id, type and required keys; all
 * three are non-null with no defaults, so each must be present.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.dto.common.ApplicationType

@JsonClass(generateAdapter = true)
data class StartSessionApplicationResponse(
    @Json(name = "application_id")
    val applicationId: String,
    @Json(name = "type")
    val type: ApplicationType,
    @Json(name = "required")
    val required: Boolean
)
