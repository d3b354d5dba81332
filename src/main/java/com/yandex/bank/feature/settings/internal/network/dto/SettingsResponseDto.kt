/*
 * Top-level settings reply: a required title, a nullable description and the category list. The
 * category list carries @SkipFailingElements for whichever adapter reads that list.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements

@JsonClass(generateAdapter = true)
internal data class SettingsResponseDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "settings")
    @SkipFailingElements
    val settings: List<SettingsCategoryDto>,
)
