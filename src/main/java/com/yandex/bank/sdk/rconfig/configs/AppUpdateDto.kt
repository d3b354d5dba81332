/*
 * Holds the app-update settings. All keys are required except "install_update_period_in_days",
 * which defaults to null. The minimum build number is kept as a string.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateDto(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "min_version_build_number_for_update")
    val minVersionBuildNumberForUpdate: String,
    @Json(name = "show_period_in_day_for_flexible_update")
    val showPeriodInDays: Int,
    @Json(name = "install_update_period_in_days")
    val installUpdatePeriodInDays: Int? = null
)
