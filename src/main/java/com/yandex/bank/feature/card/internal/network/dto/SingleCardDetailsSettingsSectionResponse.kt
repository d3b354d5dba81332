/*
 * A titled group of card settings, read from the title and settings keys as a list of
 * SingleCardSettingResponse entries.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SingleCardDetailsSettingsSectionResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "settings")
    val settings: List<SingleCardSettingResponse>,
)
