package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * deeplinks is non-null, so the key is required. An empty list still passes.
 */
@JsonClass(generateAdapter = true)
internal data class RegistrationNextResponse(
    @JsonName(name = "deeplinks") val deeplinks : List<String>
)
