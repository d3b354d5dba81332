package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Прогресс по розыгрышу.
 */
@JsonClass(generateAdapter = true)
data class PrizeProgress(
    @Json(name = "accumulated_days_count")
    val daysCount: Int,
    @Json(name = "days_count_to_win")
    val daysCountToWin: Int
)
