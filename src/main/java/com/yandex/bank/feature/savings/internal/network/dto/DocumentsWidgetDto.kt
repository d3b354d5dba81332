package com.yandex.bank.feature.savings.internal.network.dto

import Bb.JsonClass
import Bb.JsonName

/**
 * Moshi fills buttons from the JSON key "data". All three fields are non-null, so each key must be
 * present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class DocumentsWidgetDto(
    @JsonName(name = "layout_id") val layoutId: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "data") val buttons: List<DocumentButtonDto>
)
