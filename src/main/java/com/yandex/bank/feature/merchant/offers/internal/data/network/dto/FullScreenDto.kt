package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * The JSON keys differ from the property names: id comes from event_id and action comes from url.
 */
@JsonClass(generateAdapter = true)
internal data class FullScreenDto(
    @JsonName(name = "event_id")
    val id: String,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "url")
    val action: String
)
