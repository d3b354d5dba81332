package com.yandex.bank.sdk.network.dto.simplifiedid

import json.Json
import json.JsonClass

/**
 * Both fields are non-null. The adapter rejects a payload in which either one is absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class SimplifiedIdApplicationFormRequest(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "form") val form: SimplifiedIdApplicationForm
)
