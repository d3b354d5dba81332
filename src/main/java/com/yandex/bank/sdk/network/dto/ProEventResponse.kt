package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import payload.JsonStringMap

/**
 * Only action and payload are nullable; the adapter rejects every other field when it is absent or
 * JSON null.
 */
@JsonClass(generateAdapter = true)
public data class ProEventResponse(
    @JsonName(name = "event_id")
    val eventId: String,
    @JsonName(name = "event_type")
    val eventType: String,
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "description")
    val description: String,
    @JsonName(name = "action")
    val action: String?,
    @JsonName(name = "is_closable")
    val isClosable: Boolean,
    @JsonName(name = "importance")
    val importance: String,
    @JsonName(name = "placement")
    val placement: List<String>,
    @JsonName(name = "payload")
    val payload: JsonStringMap?
)
