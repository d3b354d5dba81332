/*
 * Moshi model of a documents widget: a layout id, a title, and a button list read from the JSON
 * key "data".
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class DocumentsWidgetDto(
    @Json(name = "layout_id") val layoutId: String,
    @Json(name = "title") val title: String,
    @Json(name = "data") val buttons: List<DocumentButtonDto>
)
