package com.yandex.bank.feature.push.impl.network.dto

import json.JsonClass
import json.JsonName

/**
 * Only device_id may be null; the other three keys are required.
 */
@JsonClass(generateAdapter = true)
data class SubscribeRequest(
    @JsonName(name = "push_token") val pushToken: String,
    @JsonName(name = "uuid") val uuid: String,
    @JsonName(name = "device_id") val deviceId: String?,
    @JsonName(name = "push_platform") val platform: String
)
