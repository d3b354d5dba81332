package com.yandex.bank.feature.push.impl.network.dto

import json.JsonClass
import json.JsonName

/**
 * The Kotlin name pushMessageId differs from the JSON key, which is notification_id.
 */
@JsonClass(generateAdapter = true)
data class PushAckRequest(
    @JsonName(name = "notification_id") val pushMessageId: String
)
