/*
 * One story decoded via a Moshi-generated adapter: a required id and duration in milliseconds,
 * plus optional mode, DivKit data and full-screen settings.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class StoryItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "duration_ms")
    val maxProgressValueMs: Int,
    @Json(name = "mode")
    val storyItemMode: StoryItemMode?,
    @Json(name = "divkit_data")
    val divkitData: DivDataDto?,
    @Json(name = "full_screen")
    val fullScreen: FullScreenDto?
)
