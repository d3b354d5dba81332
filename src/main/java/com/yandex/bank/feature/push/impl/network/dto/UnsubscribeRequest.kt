package com.yandex.bank.feature.push.impl.network.dto

import json.JsonClass
import json.JsonName

/**
 * uuid is required; subscribe sends a field under the same key.
 */
@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(
    @JsonName(name = "uuid") val uuid: String
)
