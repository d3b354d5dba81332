package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * All three fields are nullable, so any of them may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
internal data class RegistrationNextRequest(
    @JsonName(name = "origin_deeplink") val originDeeplink: String?,
    @JsonName(name = "action_after_success") val actionAfterSuccess: String?,
    @JsonName(name = "registration_action") val registrationAction: String?
)
