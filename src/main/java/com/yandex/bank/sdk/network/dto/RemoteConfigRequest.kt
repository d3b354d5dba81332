package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * version is optional and reads as null when the key is missing.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteConfigRequest(
    @JsonName(name = "version") val version: String?
)
