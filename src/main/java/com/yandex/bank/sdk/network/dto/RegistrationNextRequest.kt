/*
 * Request body for the next registration step, with three optional strings mapped to snake_case
 * JSON keys.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class RegistrationNextRequest(
    @Json(name = "origin_deeplink") val originDeeplink: String?,
    @Json(name = "action_after_success") val actionAfterSuccess: String?,
    @Json(name = "registration_action") val registrationAction: String?
)
