/*
 * Pairs an application id with its form; both must be present and non-null in the JSON.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SimplifiedIdApplicationFormRequest(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "form") val form: SimplifiedIdApplicationForm
)
